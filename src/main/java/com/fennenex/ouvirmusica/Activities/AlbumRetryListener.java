/*
 * Retry hook for the error view that calls loadAlbum again with the key kept by the failed
 * request's callback.
 */
package com.fennenex.ouvirmusica.Activities;

import com.fennenex.ouvirmusica.CustomViews.InfoView;

/**
 * Retries loading the album after a failed request
 */
public class AlbumRetryListener implements InfoView.RetryListener {

    public final AlbumRequestCallback callback;

    public AlbumRetryListener(AlbumRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.loadAlbum(callback.albumKey);
    }
}
