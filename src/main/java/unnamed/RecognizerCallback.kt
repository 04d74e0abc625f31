package unnamed

/** What the song recognizer reports while it listens: the input volume, then its result as JSON. */
interface RecognizerCallback {
    fun onVolume(d: Double)

    fun onResult(string: String?)
}
