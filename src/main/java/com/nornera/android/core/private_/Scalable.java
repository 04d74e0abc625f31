package com.nornera.android.core.private_;

/**
 * Something shown at a scale that can be changed about a focus point.
 */
public interface Scalable
{
    float getTotalScaled();

    void scaleTo(float scale, float focusX, float focusY);
}
