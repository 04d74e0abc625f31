package com.nornera.android.core.private_;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: an HTTP server on 127.0.0.1 that records each request the SDK sends and answers it
 * with the status and body the test gives for its path (200 and {} by default).
 */
public class SdkServer implements HttpHandler
{
    /**
     * A snapshot of one request as handle read it; its fields are filled before the object is
     * queued.
     */
    public static class Received
    {
        public String method;
        public String path;
        /**
         * Header names are lowercased and only the first value of each header is kept, so tests
         * look up names such as "authorization".
         */
        public Map<String, String> headers = new ConcurrentHashMap<>();
        public byte[] body;

        public String text()
        {
            return new String(body);
        }
    }

    /**
     * Implementations return a two-element array, an Integer status and a String body; any other
     * types fail the casts in handle.
     */
    public interface Answer
    {
        /**
         * @return status code and body
         */
        Object[] answer(Received request);
    }

    public final BlockingQueue<Received> received = new LinkedBlockingQueue<>();
    public final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SdkServer() throws IOException
    {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public Received next() throws InterruptedException
    {
        // Returns null once 10 seconds pass with nothing received, rather than blocking forever.
        return received.poll(10, TimeUnit.SECONDS);
    }

    public void stop()
    {
        // Stops at once, without waiting for exchanges that are still in progress.
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        Received request = new Received();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet())
        {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1)
        {
            bytes.write(buffer, 0, read);
        }
        request.body = bytes.toByteArray();
        Answer answer = answers.get(request.path);
        Object[] reply = answer == null ? new Object[]{200, "{}"} : answer.answer(request);
        // The body is encoded with the platform default charset, and its byte length is sent as
        // the response length, so the body must be fully built first.
        byte[] body = ((String) reply[1]).getBytes();
        exchange.sendResponseHeaders((Integer) reply[0], body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
        // Queued only after the response is closed, so by the time a test reads the request the
        // client already has its reply.
        received.add(request);
    }
}
