package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app maker's legacy push server, which can't be had here. GET
 * /gcm/register_gcm_device.php?regId=..&appName=..[&instanceId&userId&email] stores the device
 * and answers "OK"; a request without regId or appName gets 400. Registrations holds what it got.
 */
public class LegacyPushServer {

    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public LegacyPushServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gcm/register_gcm_device.php", exchange -> {
            Map<String, String> query = YouTubeDataApi.parseQuery(exchange.getRequestURI().getRawQuery());
            if (query.get("regId") == null || query.get("appName") == null) {
                YouTubeDataApi.send(exchange, 400, "missing regId or appName");
                return;
            }
            registrations.add(query);
            YouTubeDataApi.send(exchange, 200, "OK");
        });
        server.start();
    }

    /** The register URL to hand to API.registerGCMOnSSServer. */
    public String registerUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gcm/register_gcm_device.php";
    }

    public void stop() {
        server.stop(0);
    }
}
