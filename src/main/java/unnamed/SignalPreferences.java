/*
 * Contract for a mutable store of playback state: track metadata, position and duration, the play,
 * loop, shuffle and mode settings, plus the playlist and current item. Implementations accept
 * Runnables through addChangeListener, take error text through onError, can be cleared, and export
 * their state as a JSONObject.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface SignalPreferences {
    void setPlaying(boolean playing);

    void updateEntry(String key, String value, boolean flag);

    int getMode();

    void setAlbum(@Nullable String album);

    long getDuration();

    void setArtist(@Nullable String artist);

    Playlist getPlaylist();

    void setMode(int mode);

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    void setDuration(long durationMs);

    void addChangeListener(Runnable listener);

    void setTitle(String title);

    long getPosition();

    void onError(String error);

    String getTitle();

    boolean isPlaying();

    void setPosition(long position);

    void clear();

    PlaybackItem getCurrentItem();

    JSONObject toJson();

    boolean isLooping();

    void setLooping(boolean looping);

    @Nullable
    String getArtist();

    void setShuffled(boolean shuffled);

    boolean isShuffled();

    @Nullable
    String getAlbum();
}
