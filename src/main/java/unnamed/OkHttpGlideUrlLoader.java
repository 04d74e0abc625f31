/*
 * Lets Glide load GlideUrl models as input streams through an OkHttp call factory. The nested
 * Factory hands each loader it builds a call factory, by default one process-wide OkHttpClient
 * built lazily with a WebpAcceptInterceptor; each load request then gets an OkHttpStreamFetcher
 * for that URL.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A GlideUrl model loader for fetching using a {@link OkHttpStreamFetcher}
 */
public class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  public final Call.Factory client;

  public OkHttpGlideUrlLoader(Call.Factory client) {
    this.client = client;
  }

  /**
   * Width, height and options are ignored; the GlideUrl serves as the cache key and the fetcher
   * performs the network request.
   */
  @Override public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
    return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
  }

  /**
   * Accepts every GlideUrl, so this loader never declines a model.
   */
  @Override public boolean handles(@NonNull GlideUrl model) {
    return true;
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    public Call.Factory client;

    /**
     * Volatile so that the double-checked locking in getSharedClient publishes a fully built
     * client to other threads.
     */
    public static volatile Call.Factory sharedClient;

    /**
     * Factories made with this constructor all share the one lazily built client.
     */
    public Factory() {
      this(getSharedClient());
    }

    @NonNull @Override public ModelLoader<GlideUrl, InputStream> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new OkHttpGlideUrlLoader(client);
    }

    @Override public void teardown() {
        // Do nothing.
    }

    public Factory(Call.Factory client) {
      this.client = client;
    }

    public static Call.Factory getSharedClient() {
      // Double-checked locking: the unlocked test skips synchronization once the client exists,
      // and the second test under the lock keeps two threads from both building one.
      if (sharedClient == null) {
        synchronized (Factory.class) {
          if (sharedClient == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            httpClientBuilder.addInterceptor(new WebpAcceptInterceptor());

            sharedClient = httpClientBuilder.build();
          }
        }
      }
      return sharedClient;
    }
  }
}
