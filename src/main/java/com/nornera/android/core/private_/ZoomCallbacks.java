package com.nornera.android.core.private_;

/**
 * A child of ZoomLayout that applies a new scale itself.
 */
public interface ZoomCallbacks
{
    /**
     * @return true when the child handled the scale, false to let the layout scale it
     */
    boolean onScaleChanged(float scale);
}
