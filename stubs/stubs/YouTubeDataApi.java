/*
 * Serves the app's YouTube requests from a fixed in-memory catalogue on a loopback port. Thumbnail
 * URLs are built from the request's Host header, so they point back at this same server. Unlike
 * the real API, responses carry no etag or paging fields. Snippets hold only title, channelTitle
 * and thumbnails.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the YouTube Data API v3, which can't be had here: answers GET .../search and
 * GET .../videos from a small catalogue of its own, in the JSON the app's loaders parse. A search
 * returns the videos whose title or channel holds every word of q (signs such as "-" are no words), at most maxResults of them;
 * videos returns the parts asked in part for each known id, in the order of the ids. The
 * thumbnails it names are served as plain placeholder images. A request without key is refused
 * with 403, an unknown path with 404.
 */
public class YouTubeDataApi implements HttpHandler {

    /** id, title, channel, views, ISO 8601 duration */
    private static final String[][] CATALOGUE = {
            {"vid0000001", "Garota de Ipanema (Ao Vivo)", "Tom Jobim", "1523400", "PT5M12S"},
            {"vid0000002", "Garota de Ipanema - Karaoke", "Karaoke Brasil", "98211", "PT4M1S"},
            {"vid0000003", "Aguas de Marco", "Elis Regina", "870012", "PT3M34S"},
            {"vid0000004", "Chega de Saudade", "Joao Gilberto", "455120", "PT1H2M5S"},
            // the videos of the songs of LetrasApiServer's catalogue
            {"vid0000101", "Tom Jobim - Wave", "Tom Jobim", "2210450", "PT2M58S"},
            {"vid0000102", "Tom Jobim - Triste", "Tom Jobim", "640233", "PT2M10S"},
            {"vid0000103", "Cartola - O Mundo e um Moinho", "Cartola", "1830777", "PT3M51S"},
            {"vid0000104", "Cartola - As Rosas Nao Falam", "Cartola", "2950012", "PT2M50S"},
            {"vid0000105", "Legiao Urbana - Tempo Perdido", "Legiao Urbana", "5120980", "PT5M3S"},
    };

    /** Starts the stand-in on 127.0.0.1 at a free port; its base URL is http://127.0.0.1:PORT/youtube/v3/ */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/", new YouTubeDataApi());
        server.createContext("/vi/", YouTubeDataApi::thumbnail);
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error(405, "Method not allowed"));
        } else if (isEmpty(query.get("key"))) {
            send(exchange, 403, error(403, "The request is missing a valid API key."));
        } else if (path.endsWith("/search")) {
            send(exchange, 200, search(query, host));
        } else if (path.endsWith("/videos")) {
            send(exchange, 200, videos(query, host));
        } else {
            send(exchange, 404, error(404, "Not found"));
        }
    }

    private JsonObject search(Map<String, String> query, String host) {
        // Matching is plain substring containment of each lowercased word in title plus channel,
        // in catalogue order, unlike the real API's relevance ranking. Search also ignores part
        // and always adds a snippet, where the real API requires part.
        String[] words = query.containsKey("q") ? query.get("q").toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim().split(" ") : new String[0];
        // Any integer is accepted, where the real API allows only 0 to 50. A non-numeric value
        // throws here instead of giving a 400 error.
        int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        JsonArray items = new JsonArray();
        for (String[] video : CATALOGUE) {
            String text = (video[1] + " " + video[2]).toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) matches &= text.contains(word);
            if (!matches || items.size() >= max) continue;
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", video[0]);
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.add("snippet", snippet(video, host));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    private JsonObject videos(Map<String, String> query, String host) {
        // Without part the real API answers 400. Here each known id still gets an item holding
        // only its id.
        List<String> parts = Arrays.asList(query.containsKey("part") ? query.get("part").split(",") : new String[0]);
        List<String> ids = Arrays.asList(query.containsKey("id") ? query.get("id").split(",") : new String[0]);
        JsonArray items = new JsonArray();
        for (String id : ids) {
            String[] video = find(id);
            if (video == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", video[0]);
            if (parts.contains("snippet")) item.add("snippet", snippet(video, host));
            if (parts.contains("statistics")) {
                JsonObject statistics = new JsonObject();
                statistics.addProperty("viewCount", video[3]);
                item.add("statistics", statistics);
            }
            if (parts.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                details.addProperty("duration", video[4]);
                item.add("contentDetails", details);
            }
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    /** GET /vi/ID/SIZE.jpg: a plain placeholder image (PNG) in a colour of the video's own. */
    private static void thumbnail(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String[] video = parts.length > 2 ? find(parts[2]) : null;
        if (video == null) {
            send(exchange, 404, error(404, "Not found"));
            return;
        }
        sendImage(exchange, video[0]);
    }

    /** A plain placeholder image (PNG) in a colour of the key's own. */
    static void sendImage(HttpExchange exchange, String key) throws IOException {
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
        graphics.fillRect(0, 0, 120, 90);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static String[] find(String id) {
        for (String[] video : CATALOGUE) if (video[0].equals(id)) return video;
        return null;
    }

    private static JsonObject snippet(String[] video, String host) {
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject thumb = new JsonObject();
            thumb.addProperty("url", host + "/vi/" + video[0] + "/" + size + ".jpg");
            thumbnails.add(size, thumb);
        }
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", video[1]);
        snippet.addProperty("channelTitle", video[2]);
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return query;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
