/*
 * Runs one HttpServer on a loopback port picked by the system, and its single root context sends
 * every request through handle, which routes by method and path suffix. GET requests are answered
 * before the body is read and before failing is checked, so images are still served while failing
 * is set. Requests are kept in copy-on-write lists that callers can read from other threads.
 * Because config and failing are volatile, a change applies to the next request.
 */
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
 * Stand-in for the engagement SDK's servers, which can't be had here. It serves on 127.0.0.1:
 * - POST /v4/engage_config {device profile, "config_timestamp"}: the config set with setConfig, or
 *   an empty body when the client's config_timestamp is already the config's "ts".
 * - POST /v4/push/register {"app_id", "provider", "provider_token", ...}: 200, kept in
 *   registrations; 400 {"errors":["engage.invalid_app#..."]} without an app_id.
 * - POST /engage/v2 {"records":[...], "general_data":{...}}: 200, kept in analytics.
 * While failing is set, both answer 500 (a server that is down) and keep nothing.
 * - GET a path given to putImage: those image bytes; 404 for another GET.
 * - POST any other path (the trackers a push carries): 200, recorded in hits.
 */
public class EngageServer
{
    public final List<JSONObject> configRequests = new CopyOnWriteArrayList<>();
    public final List<JSONObject> registrations = new CopyOnWriteArrayList<>();
    public final List<JSONObject> analytics = new CopyOnWriteArrayList<>();
    public final List<String> hits = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private volatile JSONObject config;
    public volatile boolean failing;
    public final HttpServer server;

    public EngageServer() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void setConfig(JSONObject config)
    {
        this.config = config;
    }

    public void putImage(String path, byte[] image)
    {
        images.put(path, image);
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
            if ("GET".equals(exchange.getRequestMethod()))
            {
                byte[] image = images.get(path);
                send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
                return;
            }
            String body = read(exchange.getRequestBody());
            if (failing && (path.endsWith("/engage_config") || path.endsWith("/engage/v2")))
            {
                send(exchange, 500, "");
            }
            else if (path.endsWith("/engage_config"))
            {
                JSONObject request = new JSONObject(body);
                configRequests.add(request);
                JSONObject current = config;
                boolean unchanged = current == null || request.optLong("config_timestamp", -1) == current.optLong("ts");
                send(exchange, 200, unchanged ? "" : current.toString());
            }
            else if (path.endsWith("/push/register"))
            {
                JSONObject registration = new JSONObject(body);
                if (!registration.has("app_id"))
                {
                    send(exchange, 400, "{\"errors\":[\"engage.invalid_app#no app_id\"]}");
                    return;
                }
                registrations.add(registration);
                send(exchange, 200, "");
            }
            else if (path.endsWith("/engage/v2"))
            {
                analytics.add(new JSONObject(body));
                send(exchange, 200, "");
            }
            else
            {
                hits.add(path);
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
        send(exchange, status, body.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException
    {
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
