package com.fennenex.ouvirmusica.Frontend;

import android.view.View;

import com.fennenex.utillibrary.CustomViews.ScrollableToolbar;

import unnamed.ToolbarLayoutParams;

/**
 * Gives a view a parallax effect by shifting its top padding along with the scroll offset.
 */
public class ImageParallaxAnimator implements ScrollableToolbar.ScrollableToolbarAnimator {

    @Override
    public void animate(View view, float offset) {
        // Throws ClassCastException unless the layout params are ToolbarLayoutParams.
        int height = (int) (view.getBottom() - ((ToolbarLayoutParams) view.getLayoutParams()).offset);
        // For example, height 300 and offset 0.5 give 150 px of top padding. The other paddings
        // are reset to 0.
        view.setPadding(0, (int)(height * offset), 0, 0);
    }
}
