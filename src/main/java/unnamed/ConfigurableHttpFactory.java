/*
 * Creates HTTP data sources that share one user agent, connect and read timeouts, redirect flag
 * and optional transfer listener; each createDataSourceInternal call builds a new
 * DefaultHttpDataSource with the request properties it is given.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ConfigurableHttpFactory extends HttpDataSource.BaseFactory {
    public final int connectTimeout;
    public final boolean followRedirects;

    @Nullable
    public final TransferListener interceptor;

    public final String userAgent;
    public final int readTimeout;

    public ConfigurableHttpFactory(String userAgent, @Nullable TransferListener interceptor) {
        // The short form fixes both timeouts at 8000 and turns followRedirects off.
        this(userAgent, interceptor, 8000, 8000, false);
    }

    @Override
    public DefaultHttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties requestProperties) {
        DefaultHttpDataSource dataSource = new DefaultHttpDataSource(this.userAgent, null, this.connectTimeout, this.readTimeout, this.followRedirects, requestProperties);
        TransferListener listener = this.interceptor;
        // The listener is attached only when one was supplied, and the same instance goes to every
        // source created.
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }

    public ConfigurableHttpFactory(String userAgent, @Nullable TransferListener interceptor, int connectTimeout, int readTimeout, boolean followRedirects) {
        this.userAgent = userAgent;
        this.interceptor = interceptor;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.followRedirects = followRedirects;
    }
}
