/*
 * Receives the result of ApiClient's artist request started in ArtistActivity.loadArtist. Nothing
 * is done if the activity is finishing. On success the response is wrapped in ProtoArtistWrapper
 * and handed to the activity. On failure, under the activity's load lock, the state returns to
 * NOT_LOADED and an error screen with a retry action is shown.
 */
package com.fennenex.ouvirmusica.Activities;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;

import unnamed.ApiCallback;
import unnamed.ContentItem;
import unnamed.ErrorType;
import unnamed.LoadState;
import unnamed.ProtoArtistWrapper;

public class ArtistLoadCallback implements ApiCallback<Artist> {

    public final ArtistActivity activity;
    /**
     * Holds the id given to loadArtist; ArtistRetryAction passes it back to repeat the same
     * request.
     */
    public final String artistName;

    public ArtistLoadCallback(ArtistActivity activity, String artistName) {
        this.activity = activity;
        this.artistName = artistName;
    }

    @Override
    public void onSuccess(Artist response) {
        if (activity.isFinishing()) {
            return;
        }

        ContentItem artist = new ProtoArtistWrapper(response);
        ArtistActivity.onArtistLoaded(activity, artist);
    }

    @Override
    public void onError(ErrorType error, int statusCode) {
        if (activity.isFinishing()) {
            return;
        }

        synchronized (ArtistActivity.getLoadLock(activity)) {
            // Resetting the state and showing content under the lock hides the spinner and
            // disables the overflow actions before the error view appears.
            ArtistActivity.setLoadState(activity, LoadState.NOT_LOADED);
            ArtistActivity.showContentState(activity);

            final ArtistRetryAction retryAction = new ArtistRetryAction(this);
            switch (error) {
                case SERVER_ERROR:
                    ArtistActivity.getInfoView(activity).showServerError(retryAction);
                    break;
                case NO_CONNECTION:
                    ArtistActivity.getInfoView(activity).showNoInternet(retryAction);
                    break;
                // A canceled request shows no error screen.
                case CANCELED:
                    break;
                default:
                    ArtistActivity.getInfoView(activity).showGenericApiError(retryAction);
                    break;
            }
        }
    }
}
