/*
 * Turns a media-button broadcast into a player action. Only key-down events are acted on.
 * Play/pause and the headset hook go straight to the player facade; the other media keys go
 * through a fresh MediaButtonCallback.
 */
package com.fennenex.ouvirmusica.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import unnamed.MediaButtonCallback;
import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;

/**
 * The media session's media-button receiver: a pressed media key reaches the player through the
 * session's own callback.
 */
public class PlayerIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast that reaches this receiver is ignored.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // A press arrives as a down event and then an up event, so acting only on ACTION_DOWN runs
        // each press once; an intent without a key event does nothing.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return;
        MediaButtonCallback callback = new MediaButtonCallback();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // With no player facade yet, the toggle key does nothing.
                PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
                if (player != null) player.onPlayPausePressed();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                callback.onPlay();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                callback.onPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                callback.onStop();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                callback.onSkipToNext();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                callback.onSkipToPrevious();
                // Keys not listed here, such as fast-forward, fall through and are ignored.
                break;
        }
    }
}
