package com.fennenex.ouvirmusica.Frontend.Glide;

import android.content.Context;

import java.io.InputStream;

import unnamed.DiskCacheFactory;
import unnamed.OkHttpGlideUrlLoader;
import unnamed.ca;
import unnamed.k7;
import unnamed.l7;
import unnamed.qd;

/**
 * Limits the image disk cache to a fixed size and registers the loader used for URL models.
 */
public class LetrasGlideModule implements qd {
    /**
     * 1024 * 1024 * 10 = 10,485,760, passed as the size to DiskCacheFactory.
     */
    public static final int MAX_DISK_CACHE_SIZE = 1024 * 1024 * 10;

    @Override
    public void a(Context context, l7 builder) {
        builder.b(new DiskCacheFactory(context, MAX_DISK_CACHE_SIZE));
    }

    @Override
    public void b(Context context, k7 registry) {
        // Registers OkHttpGlideUrlLoader.Factory for ca models loaded as InputStream.
        registry.u(ca.class, InputStream.class,
                new OkHttpGlideUrlLoader.Factory());
    }
}
