/*
 * Holds a mute flag and a volume level behind the instance lock, plus a static helper that reads
 * the music stream volume as a fraction.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeState {
    public boolean muted = false;
    public float volume = 1.0f;

    public static float getSystemVolume(Context context) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Returns current over max: for example, 7 of 15 gives about 0.467, and a max of 0 returns
        // 0 instead of dividing.
        return streamMax == 0 ? 0.0f : (float) streamVolume / (float) streamMax;
    }

    public final synchronized void setMuted(boolean isMuted) {
        this.muted = isMuted;
    }

    public final synchronized void setVolume(float volumeLevel) {
        this.volume = volumeLevel;
    }

    public final synchronized float getVolume() {
        float res = 1.0f;
        // A negative stored volume counts as unset and reads as 1.0, so setVolume(-1f) restores
        // the full level; the mute flag does not change the result.
        if (isVolumeSet()) {
            res = this.volume;
        }
        return res;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    public final synchronized boolean isVolumeSet() {
        return this.volume >= 0.0f;
    }
}
