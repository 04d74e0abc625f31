/*
 * Returns a response body as bytes, inflating it with GZIPInputStream when the Content-Encoding
 * header says gzip and otherwise handing back the same data array untouched.
 */
package com.fennenex.utillibrary.IO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class GzipHelper {

    public static final String HEADER_KEY = "Content-Encoding";
    public static final String ENCODING = "gzip";

    public static byte[] getResponseBytes(Map<String, String> responseHeaders, byte[] data) throws IOException {
        // The case-insensitive map lets a header stored as "content-encoding" still match
        // HEADER_KEY.
        Map<String, String> sortedHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sortedHeaders.putAll(responseHeaders);

        String contentEncoding = sortedHeaders.get(HEADER_KEY);

        // Only the exact lowercase value "gzip" triggers inflation; "GZIP" or "gzip, br" pass
        // through as raw bytes.
        if (contentEncoding != null && contentEncoding.equals(ENCODING)) {
            GZIPInputStream gzipInputStream;
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(data));

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int length;
            byte[] buffer = new byte[4096];

            // A body that is not valid gzip throws IOException out to the caller.
            while ((length = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            return outputStream.toByteArray();
        }
        return data;
    }

}
