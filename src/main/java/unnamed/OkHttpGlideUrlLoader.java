package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * A GlideUrl model loader for fetching using a {@link OkHttpStreamFetcher}
 */
public class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  public final HttpClient.Factory client;

  public OkHttpGlideUrlLoader(HttpClient.Factory client) {
    this.client = client;
  }

  @Override public DataFetcher<InputStream> buildLoadData(GlideUrl model, int width, int height) {
    // Width and height are ignored, and every fetch uses the same client factory.
    return new OkHttpStreamFetcher(client, model);
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    public HttpClient.Factory client;

    /**
     * volatile plus the second null check under the lock means the shared client is built only
     * once and published fully.
     */
    public static volatile HttpClient.Factory sharedClient;

    public Factory() {
      // The no-argument form uses the shared client, which adds the WebP accept interceptor.
      this(getSharedClient());
    }

    @Override public ModelLoader<GlideUrl, InputStream> build(
        Context context, MultiModelLoaderFactory multiFactory) {
      return new OkHttpGlideUrlLoader(client);
    }

    /**
     * Leaves the shared client open, because other factories may still hold it.
     */
    @Override public void teardown() {
        // Do nothing.
    }

    public Factory(HttpClient.Factory client) {
      this.client = client;
    }

    public static HttpClient.Factory getSharedClient() {
      if (sharedClient == null) {
        synchronized (Factory.class) {
          if (sharedClient == null) {
            HttpClientImpl.Builder httpClientBuilder = new HttpClientImpl.Builder();

            httpClientBuilder.addInterceptor(new WebpAcceptInterceptor());

            sharedClient = httpClientBuilder.build();
          }
        }
      }
      return sharedClient;
    }
  }
}
