package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ads SDK's ad server and config server, which can't be had here. It serves on
 * 127.0.0.1:
 * - POST /api/v4/ad_for {"ads_key", "ad_unit_id", "device", ...}: the ad placed in that AdUnit with
 *   placeAd, as {"ad_content_type", "ad", ...}; {} when the AdUnit has none; 400 with
 *   {"errors":["ads.invalid_key#..."]} for a key that was not registered with addAdsKey.
 * - POST /v4/ads_config {"ads_key", "version"}: the config set with setConfig, or an empty body when
 *   the client's version is already the config's "ts".
 * - GET any other path (the registration and tracking urls the ads carry): 200, recorded in hits.
 */
public class AdServer
{
    public final List<String> hits = new CopyOnWriteArrayList<>();
    public final List<JSONObject> adRequests = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> adsByUnit = new ConcurrentHashMap<>();
    private final List<String> adsKeys = new CopyOnWriteArrayList<>();
    private volatile JSONObject config;
    public final HttpServer server;

    public AdServer() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void addAdsKey(String adsKey)
    {
        adsKeys.add(adsKey);
    }

    /**
     * @param response what ad_for answers for the AdUnit, such as {"ad_content_type":"native","ad":{...}}
     */
    public void placeAd(String adUnitId, JSONObject response)
    {
        adsByUnit.put(adUnitId, response);
    }

    public void setConfig(JSONObject config)
    {
        this.config = config;
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        try
        {
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/ad_for"))
            {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                adRequests.add(request);
                if (!adsKeys.contains(request.optString("ads_key")))
                {
                    send(exchange, 400, "{\"errors\":[\"ads.invalid_key#unknown ads key\"]}");
                    return;
                }
                JSONObject ad = adsByUnit.get(request.optString("ad_unit_id"));
                send(exchange, 200, ad == null ? "{}" : ad.toString());
            }
            else if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/ads_config"))
            {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                JSONObject current = config;
                boolean unchanged = current == null || request.optLong("version") == current.optLong("ts");
                send(exchange, 200, unchanged ? "" : current.toString());
            }
            else
            {
                read(exchange.getRequestBody());
                hits.add(exchange.getRequestURI().toString());
                send(exchange, 200, "");
            }
        }
        catch (JSONException e)
        {
            send(exchange, 400, "{\"errors\":[\"request.invalid#" + e.getMessage() + "\"]}");
        }
    }

    private static String read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException
    {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0)
        {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
        exchange.close();
    }
}
