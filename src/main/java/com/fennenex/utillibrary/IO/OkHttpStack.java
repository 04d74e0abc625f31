/*
 * Adapts Volley to OkHttp. executeRequest copies a Volley request's URL, headers, method and body
 * into an OkHttp request. It then runs the call synchronously on a client derived from one shared
 * client and wraps the status, headers and body stream in Volley's HttpResponse.
 */
package com.fennenex.utillibrary.IO;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley network stack that sends each request through OkHttp, with the request's own headers,
 * body and timeout.
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * Base client; the per-call clients built from it by newBuilder share its connection pool and
     * dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // The request's single timeout is applied to each phase separately, so with 2500 ms a slow
        // connect and a slow read can each take up to 2500 ms.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // header() replaces an earlier value of the same name, so an additional header overrides
        // the request's own header.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        byte[] body = request.getBody();
        // No Volley body means a null RequestBody, which only some methods below accept.
        RequestBody requestBody = body == null ? null
                : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // With no body the builder keeps its default of GET.
                if (requestBody != null) builder.post(requestBody);
                break;
            case Request.Method.GET: builder.get(); break;
            case Request.Method.DELETE: builder.delete(requestBody); break;
            // OkHttp rejects POST, PUT and PATCH without a body, so an empty one is sent instead.
            case Request.Method.POST: builder.post(emptyIfNull(requestBody)); break;
            case Request.Method.PUT: builder.put(emptyIfNull(requestBody)); break;
            case Request.Method.PATCH: builder.patch(emptyIfNull(requestBody)); break;
            case Request.Method.HEAD: builder.head(); break;
            case Request.Method.OPTIONS: builder.method("OPTIONS", null); break;
            case Request.Method.TRACE: builder.method("TRACE", null); break;
            default: throw new IllegalStateException("Unknown method type.");
        }

        // execute() blocks the calling thread until the response headers arrive.
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        Headers responseHeaders = response.headers();
        // Copied by index, not as a map, so repeated header names such as several Set-Cookie lines
        // are all kept.
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), headers);
        }
        // contentLength() is -1 when the server gives no length; the stream is handed to Volley
        // open, and Volley reads it.
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
    }

    private static RequestBody emptyIfNull(RequestBody body) {
        // Zero bytes with no content type, so no Content-Type header is added for it.
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }
}
