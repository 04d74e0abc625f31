package unnamed

import android.widget.SeekBar
import android.widget.TextView

/**
 * The full player's seek bar: it follows the player's progress and buffer in percent, shows the
 * song's current time over the thumb and its length beside the bar, and seeks to where the user
 * lets the thumb go. It disables itself while the song loads.
 */
class SeekBarProgressController(
    private val seekBar: SeekBar,
    private val currentTimeView: TextView,
    private val timeElapsedView: TextView
) : PlayerFacade.PositionListener, SeekBar.OnSeekBarChangeListener {

    private var tracking = false
    private val register = PlayerMediaBridge.ServiceListener { it.player.addPositionListener(this) }

    init {
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(this)
        PlayerMediaBridge.get().whenReady(register)
    }

    /** Undoes the registration, pending or made, when the screen's view goes. */
    fun release() {
        PlayerMediaBridge.get().removeListener(register)
        PlayerMediaBridge.get().playerFacade?.removePositionListener(this)
    }

    override fun onPositionUpdated(position: Long) {
        val player = PlayerMediaBridge.get().playerFacade ?: return
        if (!tracking) currentTimeView.text = DrawableUtils.formatDuration((position / 1000).toInt())
        timeElapsedView.text = DrawableUtils.formatDuration((player.getDuration() / 1000).toInt())
    }

    override fun onProgressUpdated(percentage: Int) {
        if (!tracking) seekBar.progress = percentage
    }

    override fun onBufferProgressUpdated(percentage: Int) {
        seekBar.secondaryProgress = percentage
    }

    fun reset() {
        seekBar.progress = 0
        seekBar.secondaryProgress = 0
        resetTime()
    }

    fun resetTime() {
        currentTimeView.text = DrawableUtils.formatDuration(0)
        timeElapsedView.text = DrawableUtils.formatDuration(0)
    }

    fun showLoading() {
        seekBar.isEnabled = false
    }

    fun hideLoading() {
        seekBar.isEnabled = true
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val player = PlayerMediaBridge.get().playerFacade ?: return
        if (fromUser) currentTimeView.text = DrawableUtils.formatDuration((player.getDuration() * progress / 100000).toInt())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        tracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        tracking = false
        PlayerMediaBridge.get().playerFacade?.seekToRatio(seekBar.progress / 100.0)
    }
}
