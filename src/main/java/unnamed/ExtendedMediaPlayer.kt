package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Android's MediaPlayer with the calls MediaPlayerController makes: times in ms as Long, the
 * progress as the share played in percent, and whether the source is a network stream.
 */
class ExtendedMediaPlayer : MediaPlayer() {
    private var streaming = false

    override fun setDataSource(path: String) {
        streaming = path.startsWith("http://") || path.startsWith("https://")
        super.setDataSource(path)
    }

    fun isStreaming(): Boolean = streaming

    fun getLengthMs(): Long = duration.toLong()

    fun getPositionMs(): Long = currentPosition.toLong()

    fun getProgress(): Int = if (duration > 0) (currentPosition.toLong() * 100 / duration).toInt() else 0

    fun startPreparing() = prepareAsync()

    fun seekToMs(positionMs: Long) = seekTo(positionMs.toInt())

    fun setStreamType(streamType: Int) {
        setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(streamType).build())
    }
}
