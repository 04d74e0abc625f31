/*
 * Collects HTTP method names, header names and values, and helpers that build ready-made header
 * maps, check Accept headers and gzip request bodies. Each map helper returns a new HashMap, so
 * callers can add entries without affecting other requests.
 */
package com.nornera.android.core.private_;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

/**
 * This class define some of the most commons headers used in HTTP requests.
 */
public final class HttpHeaders {

    // HTTP methods
    public static final String POST = "POST";
    public static final String GET = "GET";
    public static final String PUT = "PUT";
    public static final String DELETE = "DELETE";

    // Cache headers
    public static final String CACHE_CONTROL = "Cache-Control";
    public static final String NO_CACHE = "no-cache";
    public static final String NO_STORE = "no-store";

    // Content types
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String ANY_TYPE = "*/*";
    public static final String JSON_TYPE = "application/json";
    public static final String TEXT_PLAIN = "text/plain";
    public static final String TEXT_HTML = "text/html";

    // Others
    public static final String ACCEPT = "Accept";
    public static final String UTF8_CHARSET = "UTF-8";

    public static final String CONTENT_ENCODING = "Content-Encoding";
    public static final String GZIP = "gzip";

    public static final String USER_AGENT = "User-Agent";

    public static HashMap<String, String> gzipHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(CONTENT_ENCODING, GZIP);
        return headers;
    }

    public static HashMap<String, String> jsonHeaders() {
        HashMap<String, String> result = new HashMap<>();
        result.put(ACCEPT, JSON_TYPE);
        return result;
    }

    /**
     * Headers accepting any content type.
     */
    public static HashMap<String, String> anyHeaders() {
        HashMap<String, String> result = new HashMap<>();
        result.put(ACCEPT, ANY_TYPE);
        return result;
    }

    /**
     * Also sets the User-Agent from UserAgent.getUserAgent, which may block while it reads the
     * value from a WebView the first time.
     */
    public static HashMap<String, String> htmlHeaders(Context context) {
        HashMap<String, String> result = new HashMap<>();
        result.put(ACCEPT, TEXT_HTML);
        result.put(USER_AGENT, UserAgent.getUserAgent(context));
        return result;
    }

    public static boolean acceptsMimeType(String acceptHeader, String mimeType) {
        if (acceptHeader == null || acceptHeader.equals(ANY_TYPE)) {
            return true;
        }

        if (mimeType == null) {
            return false;
        }

        String[] typeParts = mimeType.split(";")[0].trim().split("/", 2);
        for (String accepted : acceptHeader.split(",")) {
            String[] acceptParts = accepted.split(";")[0].trim().split("/", 2);
            if (partMatches(acceptParts[0], typeParts[0]) &&
                    partMatches(acceptParts.length > 1 ? acceptParts[1] : "*",
                            typeParts.length > 1 ? typeParts[1] : "")) {
                return true;
            }
        }
        return false;
    }

    private static boolean partMatches(String accepted, String actual) {
        String part = accepted.trim();
        return part.equals("*") || part.equalsIgnoreCase(actual.trim());
    }

    public static HashMap<String, String> basicAuthHeaders(String client_id, String client_secret) {
        HashMap<String, String> map = new HashMap();
        // Joins id and secret with a colon before encoding, which is the form Basic authentication
        // expects; the bytes use the platform default charset.
        String clientMat = client_id + ":" + client_secret;
        // Flag 2 is Base64.NO_WRAP, which keeps the encoded credentials on one line as a header
        // value. The encoder already pads the text.
        String base64 = Base64.encodeToString(clientMat.getBytes(), 2);
        map.put("Authorization", "Basic " + base64);
        map.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        return map;
    }

    /**
     * Form body for an OAuth 2 client credentials token request, sent with the form content type
     * set by basicAuthHeaders.
     */
    public static String clientCredentialsBody() {
        return "grant_type=client_credentials";
    }

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayOutputStream byteOut = null;
        GZIPOutputStream out = null;
        try {
            byteOut = new ByteArrayOutputStream();
            out = new GZIPOutputStream(byteOut);
            out.write(data);
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
        // Read the bytes only after closing, so the gzip trailer is included
        return byteOut.toByteArray();
    }
}
