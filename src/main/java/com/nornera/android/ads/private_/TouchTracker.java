/*
 * Records when a view was last pressed down, so callers can ask whether a touch happened within
 * the last two seconds.
 */
package com.nornera.android.ads.private_;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class TouchTracker
{
    public long lastTouchTime;
    public View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent)
        {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {
                lastTouchTime = SystemClock.elapsedRealtime();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    };

    public TouchTracker(View view)
    {
        attachTo(view);
    }

    public void attachTo(View view)
    {
        view.setOnTouchListener(touchListener);
    }

    public boolean isRecentlyTouched()
    {
        // For example, a touch at 10000 ms checked at 11500 ms gives true.
        return SystemClock.elapsedRealtime()-lastTouchTime < 2000;
    }
}
