// Stand-in for the song-recognition service and its SDK (no registry serves them): it records the
// microphone, fingerprints the audio and looks the fingerprint up in its own catalog, then hands
// the result to the callback as the service's JSON would: status code 0 with metadata.music
// (acrid, title, artists[].name) on a match, code 1001 otherwise. The catalog starts empty.
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest

class Recognizer {

    class Track(val acrId: String, val title: String, val artist: String)

    private var config: RecognizerConfig? = null
    @Volatile private var recording = false
    private var worker: Thread? = null

    fun configure(config: RecognizerConfig): Boolean {
        val ready = config.context != null && !config.host.isNullOrEmpty() &&
                !config.accessKey.isNullOrEmpty() && !config.accessSecret.isNullOrEmpty()
        this.config = if (ready) config else null
        return ready
    }

    fun isReady(): Boolean = config != null && worker == null

    /** Listens for up to LISTEN_MILLIS, or until stop(), then reports. */
    fun start() {
        val config = config ?: return
        recording = true
        worker = Thread {
            val audio = record(config)
            worker = null
            config.resultCallback?.onResult(result(audio))
        }.apply { start() }
    }

    fun stop() {
        recording = false
    }

    fun release() {
        stop()
    }

    fun destroy() {
        stop()
        config = null
    }

    private fun record(config: RecognizerConfig): ByteArray {
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size)
        val audio = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(size)
        val end = System.currentTimeMillis() + LISTEN_MILLIS
        try {
            recorder.startRecording()
            while (recording && System.currentTimeMillis() < end && audio.size() < MAX_BYTES) {
                val read = recorder.read(buffer, 0, buffer.size)
                if (read <= 0) break
                audio.write(buffer, 0, read)
                config.resultCallback?.onVolume(volume(buffer, read))
            }
        } finally {
            recorder.release()
        }
        return audio.toByteArray()
    }

    private fun volume(pcm: ByteArray, length: Int): Double {
        var sum = 0.0
        var i = 0
        while (i + 1 < length) {
            val sample = ((pcm[i + 1].toInt() shl 8) or (pcm[i].toInt() and 0xff)).toShort().toDouble()
            sum += sample * sample
            i += 2
        }
        return if (length < 2) 0.0 else Math.sqrt(sum / (length / 2))
    }

    private fun result(audio: ByteArray): String {
        val track = catalog[fingerprint(audio)]
        val root = JSONObject()
        if (track == null) {
            root.put("status", JSONObject().put("code", 1001).put("msg", "No result"))
        } else {
            root.put("status", JSONObject().put("code", 0).put("msg", "Success"))
            val music = JSONObject().put("acrid", track.acrId).put("title", track.title)
                    .put("artists", JSONArray().put(JSONObject().put("name", track.artist)))
            root.put("metadata", JSONObject().put("music", JSONArray().put(music)))
        }
        return root.toString()
    }

    companion object {
        private const val RATE = 8000
        private const val LISTEN_MILLIS = 10_000L
        private const val MAX_BYTES = RATE * 2 * 10

        /** The songs this stand-in knows, by the fingerprint of their recorded audio. */
        @JvmField
        val catalog: MutableMap<String, Track> = java.util.concurrent.ConcurrentHashMap()

        @JvmStatic
        fun fingerprint(audio: ByteArray): String =
                MessageDigest.getInstance("SHA-256").digest(audio).joinToString("") { "%02x".format(it) }
    }
}
