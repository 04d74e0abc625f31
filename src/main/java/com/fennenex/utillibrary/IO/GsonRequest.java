package com.fennenex.utillibrary.IO;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import unnamed.h6;
import unnamed.j6;
import unnamed.k6;
import unnamed.m6;
import unnamed.x6;
import unnamed.y5;

/**
 * Volley adapter for JSON requests that will be parsed into Java objects by Gson.
 */
public class GsonRequest<T> extends k6<T> {
    public Gson mGson = null;
    public Class<T> mClazz;
    public Type mGsonType;
    public int statusCode;
    public Map<String, String> mParams;
    public final m6.b<T> mListener;
    public String userAgent;

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param method        Method type of the request.
     * @param url           URL of the requesting resource
     * @param clazz         Relevant class object, for Gson's reflection
     * @param listener      OnSuccess is called with the parsed response.
     * @param errorListener OnError has error object.
     */
    public GsonRequest(int method, String url, Class<T> clazz, m6.b<T> listener,
                       m6.a errorListener) {
        super(method, url, errorListener);
        // Class-based constructors leave mGsonType null, so parsing goes through mClazz.
        this.mClazz = clazz;
        this.mListener = listener;
    }

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param method        Method type of the request.
     * @param url           URL of the requesting resource
     * @param clazz         Relevant class object, for Gson's reflection
     * @param userAgent     Customized user agent
     * @param listener      OnSuccess is called with the parsed response.
     * @param errorListener OnError has error object.
     */
    public GsonRequest(int method, String url, String userAgent, Class<T> clazz, m6.b<T> listener,
                       m6.a errorListener) {
        super(method, url, errorListener);
        this.mClazz = clazz;
        this.mListener = listener;
        this.userAgent = userAgent;
    }

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param method The HTTP method to use.
     * @param url Request URL.
     * @param type Relevant generic type, for Gson's reflection
     * @param listener Listener to receive the parsed response.
     * @param errorListener Error listener.
     */
    public GsonRequest(int method, String url, Type type, m6.b<T> listener,
                       m6.a errorListener) {
        super(method, url, errorListener);
        // Type-based constructors leave mClazz null, so parsing goes through this generic Type,
        // for example a parameterized list type.
        this.mGsonType = type;
        this.mListener = listener;
    }

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param method The HTTP method to use.
     * @param url Request URL.
     * @param userAgent Customized user agent
     * @param type Relevant generic type, for Gson's reflection
     * @param listener Listener to receive the parsed response.
     * @param errorListener Error listener.
     */
    public GsonRequest(int method, String url, String userAgent, Type type, m6.b<T> listener,
                       m6.a errorListener) {
        super(method, url, errorListener);
        this.mGsonType = type;
        this.mListener = listener;
        this.userAgent = userAgent;
    }

    /**
     * Created lazily on the first parse and reused by later parses on this request. A Gson passed
     * to setGson before parsing is used instead.
     */
    private Gson getGson() {
        if(this.mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    @Override
    public void deliverResponse(T response) {
        // With no listener, the parsed response is dropped.
        if(mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call. Only these headers are sent; nothing from the
        // superclass is merged in.
        Map<String, String> headers = new HashMap<String, String>();

        // Gzip is requested here, so parseNetworkResponse runs the body through GzipHelper before
        // decoding it.
        headers.put("Accept-Encoding", "gzip");
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }

        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // Params from setParams take precedence. Otherwise the superclass params are used, and if
        // that throws y5 the result is null.
        if (mParams != null) return mParams;
        try {
            return super.getParams();
        } catch (y5 e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Builds a fresh Gson on each call, so custom Gson settings are not applied here.
     */
    public static <T> m6<T> parseNetworkResponse(h6 response, Class<T> clazz, Type type) {
        return parseNetworkResponse(response, clazz, type, new Gson());
    }

    /**
     * If clazz is non-null it wins over type. The body is gunzipped when its headers say gzip,
     * then decoded as UTF-8. Encoding, syntax and I/O failures come back as a j6 result instead of
     * being thrown. Other Gson exceptions, such as JsonIOException, are not caught.
     */
    public static <T> m6<T> parseNetworkResponse(h6 response, Class<T> clazz, Type type, Gson gson) {
        String json;
        try {
            json = new String(GzipHelper.getResponseBytes(response.c, response.b), "UTF-8");
            if(clazz!=null)
                return m6.c(gson.fromJson(json, clazz), x6.a(response));
            else return m6.c(gson.fromJson(json, type), x6.a(response));
        } catch (UnsupportedEncodingException e) {
            return m6.a(new j6(e));
        } catch (JsonSyntaxException je) {
            return m6.a(new j6(je));
        } catch (IOException e) {
            return m6.a(new j6(e));
        }
    }

    @Override
    public m6<T> parseNetworkResponse(h6 response) {
        // Recorded before parsing, so getStatusCode still reports the response code when parsing
        // fails.
        statusCode = response.a;
        return parseNetworkResponse(response, mClazz, mGsonType, getGson());
    }

    public void setGson(Gson gson) {
        this.mGson = gson;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }
}
