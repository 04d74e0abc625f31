/*
 * Wraps outgoing HTTP calls: GET and form POST through the Apache HttpClient, a UTF-8 text fetch
 * through an instrumented URLConnection, and push key registration, which builds a query URL and
 * sends it with callApiGet. Every request blocks the caller and returns the response body as a
 * String, or null when it fails; failures are only printed as stack traces. The overloads pass
 * null for the optional user agent and headers, so each family ends in one full method. No state
 * is kept between calls, and each request creates and shuts down its own client.
 */
package com.fennenex.utillibrary.IO;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Centraliza chamadas de API e registro de chave no servidor
 */
public class API {

    /**
     * Timeout in milliseconds (15 s), used in this file only as the read timeout in getUrlContent.
     */
    public static final int CONNECTION_TIMEOUT = 15000;

    /**
     * Default endpoint, used when registerGCMOnSSServer is called without a registerUrl.
     */
    public static final String URL_GCM = "https://push.example/gcm/register_gcm_device.php";

    /**
     * Chama api via HTTPGet
     * @param url - url a ser conectada
     * @return - resultado da conexao
     */
    public static String callApiGet(String url){
        return callApiGet(url, null, null);
    }

    public static String callApiGet(String url, List<NameValuePair> headerValues){
        return callApiGet(url, null, headerValues);
    }

    /**
     * Full GET variant. It creates a new DefaultHttpClient for each call, adds the optional
     * User-Agent and headers, and returns the whole body as a string. It returns null when the
     * response has no entity or any exception is thrown.
     */
    public static String callApiGet(String url, String userAgent, List<NameValuePair> headerValues){
        HttpClient client = new DefaultHttpClient();
        try {
            if (userAgent != null)
            	client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);

            HttpGet get = new HttpGet(url);
            // insere os valores no header
            if (headerValues != null) {
                for (NameValuePair nv : headerValues) {
                    // setHeader replaces an earlier header of the same name, so when a name
                    // appears twice in the list only its last value is sent.
                    get.setHeader(nv.getName(), nv.getValue());
                }
            }

            HttpResponse httpResponse = client.execute(get);
            HttpEntity httpEntity = httpResponse.getEntity();
            String result  = null;

            if(httpEntity != null ){
                // The body is read here, before the finally block shuts the connection manager
                // down, so the returned string is already complete when the connections close.
                result = EntityUtils.toString(httpEntity);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and the failure path and releases the connections of this
            // call's client.
            client.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * Chama api via HTTPPost
     * @param url - url a ser conectada
     * @param valuesPairs - valores a serem enviados
     * @return - resultado da conexao
     */
    public static String callApiPost(String url, List<NameValuePair> valuesPairs){
        return callApiPost(url, valuesPairs, null);

    }

    /**
     * BasicResponseHandler throws for any status of 300 or above. That exception is caught by the
     * ClientProtocolException branch, so such replies return null. When valuesPairs is null the
     * POST is sent without a body.
     */
    public static String callApiPost(String url, List<NameValuePair> valuesPairs, String userAgent){
        HttpClient client = new DefaultHttpClient();
        if (userAgent != null)
        	client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);

        HttpPost httpPost = new HttpPost(url);

        try {
            if (valuesPairs != null) {
                // Encodes the pairs as a URL-encoded form body in UTF-8, so [a=1, b=x y] is sent
                // as a=1&b=x+y.
                httpPost.setEntity(new UrlEncodedFormEntity(valuesPairs, HTTP.UTF_8));
            }

            String result = client.execute(httpPost, new BasicResponseHandler());
            return result;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * Cria lista de nvps
     * @param names - nomes
     * @param values - valores
     * @return - resultado
     */
    public static List<NameValuePair> getNameValuePairs(String names[], String values[]){
        // Mismatched lengths return null instead of a partial list, and null arrays throw. For
        // example, names {"a","b"} and values {"1","2"} give [a=1, b=2].
        if(names.length != values.length)
            return null;

        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        for (int i = 0; i != names.length; i++) {
            valuePairs.add(new BasicNameValuePair(names[i], values[i]));
        }
        return valuePairs;
    }

    /**
     * Baixa conteudo de uma URL
     * @param url - url a ser baixada
     * @return - conteudo buscado
     */
    public static String getUrlContent(String url) {
        String content = null;
        InputStream is = null;
        try {
            URLConnection conn;
            // The connection is wrapped for Firebase Performance monitoring before use. Only a
            // read timeout is set here; no connect timeout is set.
            conn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            conn.setReadTimeout(CONNECTION_TIMEOUT);
            conn.connect();

            is = conn.getInputStream();

            BufferedReader bufReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder strBuilder = new StringBuilder();
            String tmpLine;

            // Lines are joined without separators, and reading stops at the first empty line. For
            // example, "a\nb\n\nc" yields "ab".
            while((tmpLine = bufReader.readLine()) != null && tmpLine.length() != 0) {
                strBuilder.append(tmpLine);
            }
            bufReader.close();
            content = strBuilder.toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the raw stream on every path, including when the reader was never created.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null if any exception was caught; otherwise the joined text, which may be empty.
        return content;
    }

    /**
     * Registra chave do gcm no servidor
     * @param userId - id do usuario (opcional)
     * @param instanceId - instanceID do aparelho (opcional)
     * @param regId - chave de registro do gcm
     * @param appName - nome do app
     * @param email - email do usuario (opcional)
     * @return - resposta do servidor
     */
    public static String registerGCMOnSSServer(String userId, String instanceId, String regId, String appName, String email) {
        return registerGCMOnSSServer(URL_GCM, userId, instanceId, regId, appName, email);
    }

    /**
     * Same, sent to the push server at registerUrl instead of URL_GCM.
     */
    public static String registerGCMOnSSServer(String registerUrl, String userId, String instanceId, String regId, String appName, String email) {

        // registra chave do GCM no servidor
        try {
            // Returns null without contacting the server when regId is empty, regId is the literal
            // "MESSENGER", or appName is empty.
            if (TextUtils.isEmpty(regId) || "MESSENGER".equals(regId) || TextUtils.isEmpty(appName))
                return null;

            Uri.Builder uriBuilder;
            uriBuilder = Uri.parse(registerUrl).buildUpon()
                    .appendQueryParameter("regId", regId)
                    .appendQueryParameter("appName", appName);

            // Optional parameters are added only when they are non-empty. Uri.Builder
            // percent-encodes each value, so a value "x y" is sent as x%20y.
            if (!TextUtils.isEmpty(instanceId)) {
                uriBuilder.appendQueryParameter("instanceId", instanceId);
            }
            if (!TextUtils.isEmpty(userId)) {
                uriBuilder.appendQueryParameter("userId", userId);
            }
            if (!TextUtils.isEmpty(email)) {
                uriBuilder.appendQueryParameter("email", email);
            }

            String queryURI = uriBuilder.build().toString();
            // The server reply is returned unparsed. This path sends no User-Agent override and no
            // extra headers.
            return API.callApiGet(queryURI);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
