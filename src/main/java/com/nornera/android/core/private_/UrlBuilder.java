package com.nornera.android.core.private_;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

/**
 * Utility class that provides methods to assist developers constructing valid URL Queries strings out of
 * objects.
 */
public class UrlBuilder {

    public final Uri.Builder builder;

    public UrlBuilder(String baseUrl) {
        builder = Uri.parse(baseUrl).buildUpon();
    }

    public Uri build() {
        return builder.build();
    }

    @Override
    public String toString() {
        return builder.build().toString();
    }

    /**
     * Constructs a URL query param out of an Object that may be primitive, an array or a collection.
     *
     * @param baseUrl The base URL that the param should be added to.
     * @param params  A {@link Map} of parameter Objects, where the Object key is a {@link String}.
     * @return a URL String containing all the params.
     */
    public static String buildQuery(@NonNull String baseUrl, @NonNull Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(baseUrl);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            String key = param.getKey();
            Object value = param.getValue();
            if (value.getClass().isArray()) {
                Object[] items = new Object[Array.getLength(value)];
                for (int j = 0; j < items.length; j++) {
                    items[j] = Array.get(value, j);
                }
                if (items.length > 0) {
                    appendArrayParam(url, items, key);
                }
            } else if (value instanceof Collection) {
                Collection<?> items = (Collection<?>) value;
                if (items.size() > 0) {
                    appendCollectionParam(url, items, key);
                }
            } else {
                url.append(url.toString().contains("?") ? "&" : "?");
                url.append(String.format("%s=%s", encode(key), encode(value.toString())));
            }
        }
        return url.toString();
    }

    /**
     * Writes the items as one parameter, "key=v1,v2". Each value is URL-encoded, but the commas
     * are not, and null elements are skipped.
     */
    public static void appendArrayParam(StringBuilder builder, Object[] o, String key) throws UnsupportedEncodingException {
        builder.append(builder.toString().contains("?") ? "&" : "?");
        builder.append(encode(key));
        builder.append("=");
        boolean written = false;
        for (Object value : o) {
            if (value != null) {
                if (written) {
                    builder.append(',');
                }
                builder.append(encode(value.toString()));
                written = true;
            }
        }
    }

    /**
     * Same format as appendArrayParam.
     */
    public static void appendCollectionParam(StringBuilder builder, Collection<?> collection, String key) throws UnsupportedEncodingException {
        builder.append(builder.toString().contains("?") ? "&" : "?");
        builder.append(encode(key));
        builder.append("=");
        boolean written = false;
        for (Object value : collection) {
            if (value != null) {
                if (written) {
                    builder.append(',');
                }
                builder.append(encode(value.toString()));
                written = true;
            }
        }
    }

    /**
     * Uses form-style encoding, so a space becomes '+' rather than %20.
     */
    public static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, HttpHeaders.UTF8_CHARSET);
    }
}
