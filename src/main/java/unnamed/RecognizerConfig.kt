package unnamed

import android.content.Context

/** How the song recognizer reaches its service (host, key and secret from remote config "acr"). */
class RecognizerConfig {

    enum class Protocol {
        PROTOCOL_HTTP, PROTOCOL_HTTPS
    }

    enum class RecordMode {
        REC_MODE_LOCAL, REC_MODE_REMOTE
    }

    var context: Context? = null
    var protocol = Protocol.PROTOCOL_HTTPS
    var recordMode = RecordMode.REC_MODE_REMOTE
    var resultCallback: RecognizerCallback? = null
    var host: String? = null
    var accessKey: String? = null
    var accessSecret: String? = null
}
