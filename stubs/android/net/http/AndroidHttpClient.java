package android.net.http;

import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Stand-in for Android's legacy Apache HTTP library class (org.apache.http.legacy), which no
 * registry serves: an Apache DefaultHttpClient that sends the given user agent.
 */
public final class AndroidHttpClient extends DefaultHttpClient {

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
        return client;
    }
}
