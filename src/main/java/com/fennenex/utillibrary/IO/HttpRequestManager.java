/*
 * Makes blocking HTTP GET and POST calls and returns the response body as a String, or null when
 * no body was read. Each call writes its outcome into the instance fields errorCode and
 * statusCode, which the caller reads afterwards through the getters, so an instance reports only
 * its latest call and concurrent calls on one instance overwrite each other. The callApi methods
 * build a new Apache DefaultHttpClient per call, while getUrlContent reads through a URLConnection
 * and can be stopped from another thread by interruptSearch. Static helpers turn a URL's query
 * string into name/value pairs.
 */
package com.fennenex.utillibrary.IO;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * Class responsible for making HTTP requests, both get and post.
 *
 */
public class HttpRequestManager {

    /** Enum containing the possible error codes that can result from trying to make http request */
    public enum ErrorCode {
        NO_ERROR, TIMEOUT, NO_INTERNET, NOT_FOUND, EMPTY, GENERAL, MALFORMED_REQUEST, CANCELED, THIRD_PARTY_API_EXCEPTION
    }

    // ms
    public static final int CONNECTION_TIMEOUT = 15000;

    public ErrorCode errorCode = ErrorCode.NO_ERROR;
    /**
     * Volatile so a false written by interruptSearch on another thread is seen by the read loop in
     * getUrlContent; nothing here sets it back to true, so after an interrupt every later
     * getUrlContent on this instance returns null.
     */
    public volatile boolean running = true;
    /**
     * Set by the callApi methods from the status line, or -1 when there is none; getUrlContent
     * leaves it unchanged.
     */
    public int statusCode;

    /**
     * Pairs names[i] with values[i] in order, so {"a","b"} and {"1","2"} give a=1, b=2; arrays of
     * different length return null rather than a partial list.
     */
    public static List<NameValuePair> getNameValuePairs(String[] names, String[] values){
        if(names.length != values.length) return null;

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        for(int i = 0 ; i < names.length ; i++)
            nameValuePairs.add(new BasicNameValuePair(names[i], values[i]));

        return nameValuePairs;

    }

    /**
     * Returns null when the URL has no '?'; otherwise each '&'-separated piece after the first '?'
     * is split on '=' and kept only if that yields at least two parts, with no URL decoding. For
     * "h/p?x=1&y&z=3" the loop keeps x=1, drops y, and the tail after the last '&' adds z=3.
     */
    public static List<NameValuePair> getParams(String url){
        List<String> paramNames = new ArrayList<String>();
        List<String> paramValues = new ArrayList<String>();

        // search for first occurrence of a '?' char
        int itemIndex = url.indexOf('?'), itemIndexAux;
        // nosso endereço não possui '?', portanto, não possui parâmetros
        if(itemIndex == -1)
            return null;

        // procuro por um '&' e repito o while
        if(url.indexOf('&', itemIndex + 1) != -1) {

            // Indexador item aponta para o '?' e, depois, para cada '&' encontrado
            while((itemIndexAux = url.indexOf('&', itemIndex + 1)) != -1){
                // The piece spans from just after the current '?' or '&' to the next '&'; a piece
                // like "a=b=c" yields name a and value b, dropping c.
                String[] auxArr = TextUtils.split(url.substring(itemIndex + 1, itemIndexAux), "=");

                if (auxArr.length > 1) {
                    paramNames.add(auxArr[0]);
                    paramValues.add(auxArr[1]);
                }
                // Indexador item aponta para o '&' encontrado
                itemIndex = itemIndexAux;
            }

            // último parâmetro, depois do último '&'
            String[] lastArr = TextUtils.split(url.substring(itemIndex + 1), "=");
            if (lastArr.length > 1) {
                paramNames.add(lastArr[0]);
                paramValues.add(lastArr[1]);
            }
        }

        // há apenas um parâmetro depois do '?'
        else{
            String[] auxArr = TextUtils.split(url.substring(itemIndex + 1, url.length()), "=");

            if (auxArr.length > 1) {
                paramNames.add(auxArr[0]);
                paramValues.add(auxArr[1]);
            }
        }

        // Both lists grow together, so their lengths match and the null branch of
        // getNameValuePairs is never taken here; a URL with '?' but no usable pair gives an empty
        // list.
        return getNameValuePairs(paramNames.toArray(new String[paramNames.size()]), paramValues.toArray(new String[paramValues.size()]));
    }

    /**
     * A missing response or status line is reported as -1 so statusCode still receives a value.
     */
    private int getStatusCodeFromHttpResponse(HttpResponse httpResponse){
        if(httpResponse == null || httpResponse.getStatusLine() == null)
            return -1;
        return httpResponse.getStatusLine().getStatusCode();
    }

    /**
     * Executes an HTTP GET and returns the response in string format
     *
     * @param url       the url of the API to get request
     * @return          A string with the HTTP GET response.
     * @see             API#getUrlContent(String)
     */
    public String callApiGet(String url) {
        return callApiGet(url, null, null);
    }

    public String callApiPost(String url, List<NameValuePair> nameValuePairs) {
        return  callApiPost(url, nameValuePairs, null);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Resets errorCode, then reads the body line by line with a 15-second read timeout; no connect
     * timeout is set here. Lines are joined without separators, so "a\nb" becomes "ab", and
     * reading stops at end of stream, at the first empty line, or once running is false.
     */
    public String getUrlContent(String urlString) {
        errorCode = ErrorCode.NO_ERROR;

        Log.d("URL", urlString);

        URL url;
        String content = null;

        URLConnection urlConnection;
        BufferedInputStream bufferedInputStream = null;

        try {
            url = new URL(urlString);

            urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
            urlConnection.setRequestProperty("Accept","*/*");
            urlConnection.setReadTimeout(CONNECTION_TIMEOUT);
            urlConnection.connect();

            // For an HTTP error status such as 404 getInputStream throws, which lands in the
            // general catch and gives GENERAL with a null result.
            bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, "UTF-8"));

            StringBuilder stringBuilder = new StringBuilder();

            String str;
            // running is tested before each readLine, so an interrupt takes effect at the next
            // line boundary, not in the middle of a read.
            while (running && ((str = bufferedReader.readLine()) != null && str.length() != 0)) {
                stringBuilder.append(str);
            }

            // The reader is closed only on the success path; the finally block closes the
            // underlying stream when an exception skipped this line.
            bufferedReader.close();

            // Text already read is discarded if the search was interrupted, so callers see null
            // rather than a partial body.
            if (running) {
                content = stringBuilder.toString();
            }
        }
        catch (SocketTimeoutException e) {
            e.printStackTrace();
            errorCode = ErrorCode.TIMEOUT;
        }
        catch (ConnectTimeoutException e) {
            e.printStackTrace();
            errorCode = ErrorCode.TIMEOUT;
        }
        catch (Exception e) {
            e.printStackTrace();
            errorCode = ErrorCode.GENERAL;
        }finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    /**
     * Affects only getUrlContent; the callApi methods never check running.
     */
    public void interruptSearch() {
        running = false;
    }

    /**
     * The pairs are sent as request headers, not as query parameters.
     */
    public String callApiGet(String url, List<NameValuePair> nameValuePairs) {
        return callApiGet(url, null, nameValuePairs);
    }

    /**
     * Form-encodes the pairs as a UTF-8 body when given. Unlike getUrlContent it does not reset
     * errorCode first; it writes it only on the 404, 204, missing-entity and exception paths, so a
     * code from an earlier call can remain after a success.
     */
    public String callApiPost(String url, List<NameValuePair> nameValuePairs, String userAgent){
        String content = null;
        HttpEntity httpEntity;
        HttpResponse httpResponse;
        // A fresh client per call means no connection reuse between calls; the finally block shuts
        // its connection manager down even after an exception.
        HttpClient httpClient = new DefaultHttpClient();

        if (userAgent != null) {
            httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
        }

        HttpPost httpPost = new HttpPost(url);
        try {
            if(nameValuePairs != null)
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            httpResponse    = httpClient.execute(httpPost);
            statusCode      = getStatusCodeFromHttpResponse(httpResponse);
            httpEntity      = httpResponse.getEntity();

            if(httpEntity != null){

                // A 404 still returns its body, so content can be non-null while errorCode is
                // NOT_FOUND.
                if (statusCode == 404) {
                    errorCode = ErrorCode.NOT_FOUND;
                }

                // EntityUtils decodes with the charset from Content-Type, falling back to
                // ISO-8859-1 when none is given.
                content = EntityUtils.toString(httpEntity);
            } else
                if (statusCode == 204) {
                    errorCode = ErrorCode.EMPTY;
                }
                else {
                    errorCode = ErrorCode.GENERAL;
                }
        }
        catch (SocketTimeoutException e) {
            e.printStackTrace();
            errorCode = ErrorCode.TIMEOUT;
        }
        catch (ConnectTimeoutException e) {
            e.printStackTrace();
            errorCode = ErrorCode.TIMEOUT;
        }
        catch (Exception e) {
            e.printStackTrace();
            errorCode = ErrorCode.GENERAL;
        }
        finally {
            httpClient.getConnectionManager().shutdown();
        }

        return content;

    }

    /**
     * Executes an HTTP GET and returns the response in string format
     *
     * @param url           the url of the API to get request
     * @param nameValuePairs List containing the names and the values sent as request headers
     * @param userAgent     Customized user agent
     * @return              A string with the HTTP GET response.
     * @see                 API#getUrlContent(String)
     */
    private String callApiGet(String url, String userAgent, List<NameValuePair> nameValuePairs) {
        String content = null;
        HttpEntity httpEntity;
        HttpResponse httpResponse;
        // Same flow as callApiPost: a per-call client, and errorCode written only on the 404, 204,
        // missing-entity and exception paths.
        HttpClient httpClient = new DefaultHttpClient();
        try {


            if (userAgent != null) {
                httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
            }

            HttpGet httpGet = new HttpGet(url);

            // setHeader replaces any earlier header of the same name, so for duplicate names in
            // the list only the last value is sent.
            if(nameValuePairs != null){
                for(NameValuePair nameValuePair : nameValuePairs)
                    httpGet.setHeader(nameValuePair.getName(), nameValuePair.getValue());
            }

            httpResponse = httpClient.execute(httpGet);
            statusCode = getStatusCodeFromHttpResponse(httpResponse);
            httpEntity = httpResponse.getEntity();

            // With an entity the body is returned whatever the status; without one, 204 maps to
            // EMPTY and any other status to GENERAL, both returning null.
            if (httpEntity != null) {
                if (statusCode == 404) {
                    errorCode = ErrorCode.NOT_FOUND;
                }

                content = EntityUtils.toString(httpEntity);
            }
            else {
                if (statusCode == 204) {
                    errorCode = ErrorCode.EMPTY;
                }
                else {
                    errorCode = ErrorCode.GENERAL;
                }
            }
        }
        catch (SocketTimeoutException e) {
            e.printStackTrace();
            errorCode = ErrorCode.TIMEOUT;
        }
        catch (ConnectTimeoutException e) {
            e.printStackTrace();
            errorCode = ErrorCode.TIMEOUT;
        }
        catch (Exception e) {
            e.printStackTrace();
            errorCode = ErrorCode.GENERAL;
        }
        finally {
            httpClient.getConnectionManager().shutdown();
        }

        return content;
    }

}
