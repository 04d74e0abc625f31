package com.nornera.android.core.private_;

/**
 * A child of ZoomLayout pinned to a point of the content, such as a marker.
 */
public interface Decorator
{
    float getAnchorX();

    float getAnchorY();

    /**
     * Screen pixels from the view's top-left corner to the point that sits on the anchor.
     */
    float getAnchorOffsetX();

    float getAnchorOffsetY();

    boolean isScaledWithLayout();
}
