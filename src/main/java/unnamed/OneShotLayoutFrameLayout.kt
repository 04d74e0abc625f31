/*
 * FrameLayout whose layout params freeze after their first set or first read. Later
 * setLayoutParams calls are ignored. Later reads return a fresh MATCH_PARENT params rather than
 * the stored one.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class OneShotLayoutFrameLayout(context: Context) : FrameLayout(context) {
    private var laidOut = false
    /**
     * A read also sets laidOut, so reading before any set blocks every later set.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return if (laidOut) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        } else {
            laidOut = true
            super.getLayoutParams()
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (laidOut) {
            return
        }
        super.setLayoutParams(params)
        laidOut = true
    }
}
