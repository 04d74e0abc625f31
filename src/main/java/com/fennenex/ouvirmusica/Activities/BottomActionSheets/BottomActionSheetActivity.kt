/*
 * Base class for the action sheets: it installs a subclass's adapter and header, then sizes the
 * sheet to its content before first showing it. onCreate sets the result to RESULT_CANCELED by
 * default and asks for the adapter, then the header. It hides the root view until the first
 * pre-draw, when it fixes both sheet offsets and starts the entrance animation.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.Activities.BottomSheetActivity
import com.fennenex.ouvirmusica.R
import kotlin.math.max
import unnamed.ArtworkSize
import unnamed.BottomActionSheetAdapter

abstract class BottomActionSheetActivity : BottomSheetActivity() {

    /**
     * onPreDraw below calls animateEntrance itself once the offsets are set.
     */
    override val entranceAnimationEnabled = false


    final override fun getSheetOffsets(): Pair<Int, Int> = 0 to 0

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closing without a subclass setResult reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)

        setRecyclerBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setRecyclerAdapter(createAdapter())
        val headerView = createHeaderView().also(::setHeaderView)

        val rootView = findViewById<View>(android.R.id.content)
        rootView.visibility = View.INVISIBLE
        // The offset is the space left below the header and the last row, but never less than
        // minimumBottomSpace. A 1920 px root with the last row ending at 600 and a 200 px header
        // gives 1120. The same value serves as both the expanded and the collapsed offset. The
        // listener removes itself so this runs only once.
        rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                rootView.viewTreeObserver.removeOnPreDrawListener(this)

                val bottomVisibleSpace = ArtworkSize(this@BottomActionSheetActivity).minimumBottomSpace
                val last = recyclerView.getChildAt(recyclerView.childCount - 1)
                val bottomHeight = rootView.height - (last.bottom + headerView.height)
                val height = max(bottomHeight, bottomVisibleSpace)
                setExpandedOffset(height, false)
                setCollapsedOffset(height, false)

                rootView.visibility = View.VISIBLE
                animateEntrance()

                // Returning false cancels this frame, which was measured while the view was still
                // hidden.
                return false
            }
        })
    }

   abstract fun createHeaderView(): View

    abstract fun createAdapter(): BottomActionSheetAdapter
}
