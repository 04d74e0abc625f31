/*
 * Configures one request through the header and setBody methods, then execute() opens the
 * connection, sends, and fills statusCode and responseBody in place. Those two stay at 0 and null
 * until execute() succeeds. An IOException from execute() can leave statusCode set while
 * responseBody is still unset.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One HTTP exchange: the method, URL, headers and body to send, then the status and body that
 * came back. A gzip Content-Encoding header compresses the body on the way out.
 */
public class TaskResult
{
    /**
     * Used for both the connect and the read timeout, so each may take up to 30 seconds.
     */
    public static final int TIMEOUT_MILLIS = 30000;

    public final Context context;
    public final Request request;
    /**
     * Keeps headers in insertion order when they are applied. A repeated name keeps its first
     * position but takes the last value.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;

    public int statusCode;
    public byte[] responseBody;

    public TaskResult(Context context, Request request)
    {
        this.context = context;
        // A copy, so that building the request never changes the shared endpoint.
        this.request = new Request(request);
    }

    /**
     * Replaces all existing headers rather than merging with them.
     */
    public void setHeaders(Map<String, String> headers)
    {
        this.headers.clear();
        this.headers.putAll(headers);
    }

    public void addHeader(String name, String value)
    {
        headers.put(name, value);
    }

    public void setBody(byte[] body)
    {
        this.body = body;
    }

    public void setBody(String body)
    {
        // Encodes with the platform default charset.
        this.body = body.getBytes();
    }

    public void setBody(JSONObject body)
    {
        setBody(body.toString());
    }

    public Request getRequest()
    {
        return request;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public byte[] getResponseBody()
    {
        return responseBody;
    }

    public void execute() throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try
        {
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            for (Map.Entry<String, String> header : headers.entrySet())
            {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null)
            {
                // Compresses only when the header equals HttpHeaders.GZIP exactly, matched by
                // exact key and value. The stored body stays uncompressed.
                byte[] data = HttpHeaders.GZIP.equals(headers.get(HttpHeaders.CONTENT_ENCODING))
                        ? HttpHeaders.gzipCompress(body) : body;
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            }
            statusCode = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null. A null
            // stream gives an empty body rather than null.
            InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            responseBody = in == null ? new byte[0] : readAll(in);
        }
        finally
        {
            // Runs in finally, so the connection is released even when sending or reading throws.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, read);
        }
        // Closes the stream only after a full read; if the read fails, disconnect is left to
        // release it.
        in.close();
        return out.toByteArray();
    }
}
