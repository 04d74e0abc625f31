/*
 * Forwards media session transport commands to the player facade that PlayerMediaBridge holds at
 * that moment. Each command looks the facade up again and is dropped when there is none, and stop
 * reuses the pause path.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * The media session's transport controls (media buttons, headsets, the lock screen, Bluetooth
 * devices) handed to the connected player.
 */
public class MediaButtonCallback extends MediaSessionCompat.Callback {

    @Override
    public void onPlay() {
        // Fetched on every call rather than kept in a field, so a facade set later is still
        // reached.
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (player != null) player.onPlayPressed();
    }

    @Override
    public void onPause() {
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (player != null) player.onPausePressed();
    }

    @Override
    public void onStop() {
        // A stop command reaches the player as a pause press.
        onPause();
    }

    @Override
    public void onSkipToNext() {
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (player != null) player.onNextPressed();
    }

    @Override
    public void onSkipToPrevious() {
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (player != null) player.onPreviousPressed();
    }
}
