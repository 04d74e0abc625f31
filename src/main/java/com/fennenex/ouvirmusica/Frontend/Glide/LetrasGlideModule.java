package com.fennenex.ouvirmusica.Frontend.Glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import unnamed.OkHttpGlideUrlLoader;

/**
 * Limits the image disk cache to a fixed size and registers the loader used for URL models.
 */
public class LetrasGlideModule implements GlideModule {
    /**
     * 1024 * 1024 * 10 = 10,485,760, passed as the size to the disk cache factory.
     */
    public static final int MAX_DISK_CACHE_SIZE = 1024 * 1024 * 10;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, MAX_DISK_CACHE_SIZE));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Registers OkHttpGlideUrlLoader.Factory for GlideUrl models loaded as InputStream.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpGlideUrlLoader.Factory());
    }
}
