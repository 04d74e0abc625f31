package com.nornera.android.core.private_;

/**
 * The centre view of a ZoomLayout that states its own content size.
 */
public interface ZoomableContent
{
    boolean hasMinimumScale();

    float getContentWidth();

    float getContentHeight();

    float getContentPaddingLeft();

    float getContentPaddingTop();

    boolean isFitToLayout();
}
