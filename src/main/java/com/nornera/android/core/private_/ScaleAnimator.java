package com.nornera.android.core.private_;

import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Animates a scale change of a Scalable: start takes the change and its focus, then each update
 * works out the scale for the current frame until the duration has passed.
 */
public class ScaleAnimator
{
    public static final long DURATION_MILLIS = 250;

    public final Scalable target;
    public final Interpolator interpolator = new DecelerateInterpolator();
    public float startValue;
    public float change;
    public float currentValue;
    public float focusX;
    public float focusY;
    public long startTime;
    public boolean finished = true;

    public ScaleAnimator(Scalable target)
    {
        this.target = target;
    }

    public void start(float change, float focusX, float focusY)
    {
        this.startValue = target.getTotalScaled();
        this.currentValue = startValue;
        this.change = change;
        this.focusX = focusX;
        this.focusY = focusY;
        this.startTime = SystemClock.elapsedRealtime();
        this.finished = false;
    }

    /**
     * @return whether a frame of the animation is due, with its value in getCurrentValue
     */
    public boolean update()
    {
        if (finished)
        {
            return false;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        if (elapsed >= DURATION_MILLIS)
        {
            currentValue = startValue + change;
            finished = true;
        }
        else
        {
            currentValue = startValue + change * interpolator.getInterpolation((float) elapsed / DURATION_MILLIS);
        }
        return true;
    }

    public float getCurrentValue()
    {
        return currentValue;
    }

    public float getFocusX()
    {
        return focusX;
    }

    public float getFocusY()
    {
        return focusY;
    }

    public long getDuration()
    {
        return DURATION_MILLIS;
    }

    public void setFinished(boolean finished)
    {
        this.finished = finished;
    }
}
