package com.fennenex.utillibrary.IO;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley adapter for JSON requests that will be parsed into Java objects by Gson.
 */
public class GsonRequest<T> extends Request<T> {
    public Gson mGson = null;
    public Class<T> mClazz;
    public Type mGsonType;
    public int statusCode;
    public Map<String, String> mParams;
    public final Response.Listener<T> mListener;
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
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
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
    public GsonRequest(int method, String url, String userAgent, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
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
    public GsonRequest(int method, String url, Type type, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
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
    public GsonRequest(int method, String url, String userAgent, Type type, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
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
        // that throws AuthFailureError the result is null.
        if (mParams != null) return mParams;
        try {
            return super.getParams();
        } catch (AuthFailureError e) {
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
    public static <T> Response<T> parseNetworkResponse(NetworkResponse response, Class<T> clazz, Type type) {
        return parseNetworkResponse(response, clazz, type, new Gson());
    }

    /**
     * If clazz is non-null it wins over type. The body is gunzipped when its headers say gzip,
     * then decoded as UTF-8. Encoding, syntax and I/O failures come back as a ParseError result instead of
     * being thrown. Other Gson exceptions, such as JsonIOException, are not caught.
     */
    public static <T> Response<T> parseNetworkResponse(NetworkResponse response, Class<T> clazz, Type type, Gson gson) {
        String json;
        try {
            json = new String(GzipHelper.getResponseBytes(response.headers, response.data), "UTF-8");
            if(clazz!=null)
                return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
            else return Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            return Response.error(new ParseError(je));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        // Recorded before parsing, so getStatusCode still reports the response code when parsing
        // fails.
        statusCode = response.statusCode;
        return parseNetworkResponse(response, mClazz, mGsonType, getGson());
    }

    public void setGson(Gson gson) {
        this.mGson = gson;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }
}
