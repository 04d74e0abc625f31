/*
 * Retry hook for the error screens: onRetry calls loadArtist again on the same activity with the
 * id the failed callback was created for.
 */
package com.fennenex.ouvirmusica.Activities;

import com.fennenex.ouvirmusica.CustomViews.InfoView;

public class ArtistRetryAction implements InfoView.RetryListener {

    public final ArtistLoadCallback callback;

    public ArtistRetryAction(ArtistLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        ArtistActivity.loadArtistByName(callback.activity, callback.artistName);
    }
}
