package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.fennenex.ouvirmusica.R

/**
 * Container for the custom layout used by a YouTube video view when shown on screen in a floating state.
 */
class FloatingVideoContainer : FrameLayout
{
    // Both views come from the inflated layout and stay in place when the video view is replaced.
    lateinit var shadowView: View
    lateinit var borderView: View

    // ===============================================================================================
    // Lifecycle Methods
    // ===============================================================================================

    constructor(context: Context) : super(context)
    {
        initViews(context)
    }

    private fun initViews(context: Context)
    {
        inflate(context, R.layout.floating_youtube_video_container, this)

        shadowView = findViewById(R.id.shadow_view)
        borderView = findViewById(R.id.border_view)

        if (isInEditMode)
        {
            // Nothing to do here at the moment
            return
        }
    }

    // ===============================================================================================
    // Public Methods
    // ===============================================================================================

    /**
     * Hides the shadow and border views.
     */
    fun hideViews()
    {
        shadowView.visibility = GONE
        borderView.visibility = GONE
    }

    /**
     * Shows the shadow and border views.
     */
    fun showViews()
    {
        shadowView.visibility = VISIBLE
        borderView.visibility = VISIBLE
    }

    /**
     * Sets the video view to be shown in this container.
     * All previous video views added to this container are removed.
     *
     * @param youTubeVideoView the video view that will be added to this container
     */
    fun setYouTubeVideoView(youTubeVideoView: VideoInfoView)
    {
        // Walks children from last to first so that removing one does not shift the indices still
        // to be visited. Only YouTubeVideoView children are removed; the shadow and border views
        // stay.
        for (i in childCount - 1 downTo 0)
        {
            val view = getChildAt(i)
            if (view is VideoInfoView)
            {
                removeView(view)
            }
        }
        // Added last, so the video view is drawn above the shadow and border views and fills the
        // container.
        addView(youTubeVideoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
