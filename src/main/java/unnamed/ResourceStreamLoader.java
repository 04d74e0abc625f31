/*
 * Loads InputStreams for Integer keys by passing a Uri-to-InputStream loader from the registry to
 * UriBackedLoader. The factory builds a new loader on each call and holds nothing itself, so its
 * teardown does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class ResourceStreamLoader extends UriBackedLoader implements Loader {

    public ResourceStreamLoader(Context context, Loader uriLoader) {
        super(context, uriLoader);
    }

    public static class Factory implements LoaderFactory<Integer, InputStream> {
        @Override
        public Loader<Integer, InputStream> build(Context context, LoaderRegistry registry) {
            return new ResourceStreamLoader(context, registry.buildLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
