/*
 * Declares the six playback states a player can report.
 */
package unnamed

internal interface PlayerStateHolder {

    enum class PlayerState {
        ENDED,
        PLAYING,
        PAUSED,
        BUFFERING,
        CUED,
        IDLE
    }

    companion object

}
