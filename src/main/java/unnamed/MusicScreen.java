/*
 * Defines what a music player screen offers its host: playback control, expanding and collapsing,
 * size state, showing and hiding controls, loading and error indicators, and attaching to a parent
 * view group.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Interface for the Music-Player
 */
public interface MusicScreen {
    void clearSelection();
    void setVisibility(int v);

    /**
     * The state comes back as FloatingLyricsView.PanelState, while isPlaying gives the plain
     * running flag.
     */
    FloatingLyricsView.PanelState getPlaybackState();
    boolean isPlaying();

    void onDestroy();
    void refresh();
    void expand();
    void collapse();

    VideoInfoView.SizeState getSizeState();

    String getTitle();
    void dispatchTouchEvent(MotionEvent event);

    void hideControls();
    void setRepeatEnabled(boolean enabled);
    void showControls();
    void setControlsEnabled(boolean enabled, boolean toggleRepeat);

    void pausePlayback();
    void resumePlayback();
    void stopPlayback();

    void setTouchVisibility(int visibility);

    void hideVideoWindow();
    void showLoading();
    void hideError();
    void hideLoading();

    void setContainer(@NonNull ViewGroup parent);
    void attachView(View view);

    boolean isExpanded();
    boolean isRestartBlocked();
    void playSong(BaseSong song, boolean play);
}
