/*
 * Loopback HTTP server used by the IO tests. Each route registers a handler that reads the whole
 * request body as UTF-8, asks its Answer for the reply bytes, sets the extra headers and then
 * sends the status and body. url builds addresses from the port picked at start, so routes must be
 * added and URLs taken before close. awaitMain is separate from the server: it pumps the main
 * looper for callbacks that Android code posts there.
 */
package com.fennenex.utillibrary.IO;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * A plain HTTP server on 127.0.0.1 for the tests: each path answers with a fixed status, body and
 * extra headers. Also waits for answers that the app delivers on the main looper.
 */
public class LocalServer implements AutoCloseable {

    public interface Answer {
        byte[] body(HttpExchange exchange, String requestBody) throws IOException;
    }

    public final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    public LocalServer route(String path, int status, Answer answer, String... headers) {
        // HttpServer matches contexts by path prefix, so each route also answers longer paths
        // under it.
        server.createContext(path, exchange -> {
            byte[] body = answer.body(exchange, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            // Extra headers come as name, value pairs; an odd count would index past the end.
            for (int i = 0; i < headers.length; i += 2) exchange.getResponseHeaders().set(headers[i], headers[i + 1]);
            // For HttpServer, -1 means no body at all, while 0 would mean a chunked body, so empty
            // answers such as the 204 route send nothing.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return this;
    }

    public LocalServer route(String path, int status, String body, String... headers) {
        return route(path, status, (exchange, request) -> body.getBytes(StandardCharsets.UTF_8), headers);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A zero delay stops at once without waiting for exchanges in progress.
        server.stop(0);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the main looper, its clock too, until done answers true, for at most ten seconds. */
    public static void awaitMain(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // done is checked before any idling, so a condition that already holds returns at once.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            // idleFor advances the looper clock by 10 ms and runs due messages, including delayed
            // ones; the real sleep gives worker threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
