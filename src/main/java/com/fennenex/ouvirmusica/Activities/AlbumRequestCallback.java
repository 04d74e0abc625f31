/*
 * Receives the album request result for AlbumActivity. Success wraps the protobuf Album in
 * ProtoAlbumModel and passes it to showAlbum. Failure resets the screen to NOT_LOADED and shows an
 * error view whose retry reloads the same key through AlbumRetryListener.
 */
package com.fennenex.ouvirmusica.Activities;

import android.view.View;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album;

import unnamed.ApiCallback;
import unnamed.ErrorType;
import unnamed.LoadState;
import unnamed.ProtoAlbumModel;

/**
 * Request callback for loading an album into the album screen
 */
public class AlbumRequestCallback implements ApiCallback<Album> {

    public final AlbumActivity activity;
    public final String albumKey;

    public AlbumRequestCallback(AlbumActivity activity, String albumKey) {
        this.activity = activity;
        this.albumKey = albumKey;
    }

    @Override
    public void onSuccess(Album data) {
        // Results that arrive after the activity started finishing are dropped.
        if (activity.isFinishing()) return;
        activity.showAlbum(new ProtoAlbumModel(data));
    }

    @Override
    public void onError(ErrorType errorType, int statusCode) {
        if (activity.isFinishing()) return;

        // Takes the same lock as loadAlbum and showAlbum.
        synchronized (activity.lock) {
            activity.loadState = LoadState.NOT_LOADED;
            activity.loadingView.hide();
            activity.songsList.setVisibility(View.GONE);
            activity.invalidateOptionsMenu();

            AlbumRetryListener retryListener = new AlbumRetryListener(this);

            // No-connection and server errors get their own views; every other type gets the
            // generic one.
            switch (errorType) {
                case NO_CONNECTION:
                    activity.infoView.showNoInternet(retryListener);
                    break;
                case SERVER_ERROR:
                    activity.infoView.showServerError(retryListener);
                    break;
                default:
                    activity.infoView.showGenericApiError(retryListener);
            }
        }
    }
}
