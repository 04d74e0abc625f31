/*
 * Scrolls a RecyclerView to the top while animating only a short distance.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewScrollHelper {

    private const val LOAD_MORE_OFFSET = 10

    @JvmStatic
    fun scrollToTop(view: RecyclerView?) {
        scrollToPositionWithOffset(view, LOAD_MORE_OFFSET)
    }

    /**
     * Below scrollTo the list animates straight to position offset; otherwise it first jumps to
     * scrollTo, e.g. first visible 50 and scrollTo 10: jump to 10, then animate to 0. Non-linear
     * layout managers always animate directly.
     */
    @JvmStatic
    fun scrollToPositionWithOffset(view: RecyclerView?, scrollTo: Int = LOAD_MORE_OFFSET, offset: Int = 0) {
        view ?: return
        if (view.layoutManager is LinearLayoutManager) {
            val lm = view.layoutManager as LinearLayoutManager
            if (lm.findFirstVisibleItemPosition() < scrollTo) {
                view.smoothScrollToPosition(offset)
            } else {
                view.scrollToPosition(scrollTo)
                view.smoothScrollToPosition(offset)
            }
        } else {
            view.smoothScrollToPosition(offset)
        }
    }

}
