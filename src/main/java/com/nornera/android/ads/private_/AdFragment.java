package com.nornera.android.ads.private_;

import android.app.Activity;
import android.util.Log;

import com.nornera.android.core.BaseFragment;

/**
 * A fragment shown by AdActivity. A failure closes the screen instead of reaching the app.
 */
public abstract class AdFragment extends BaseFragment
{
    /**
     * @return true when the fragment handled the back press; false lets the activity close.
     */
    public boolean onBackPressed()
    {
        return false;
    }

    public void finish()
    {
        Activity activity = getActivity();
        if (activity != null)
        {
            activity.finish();
        }
    }

    public boolean isFinishing()
    {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    public void handleError(String tag, Throwable throwable)
    {
        Log.w(tag, "Ad screen failed", throwable);
        finish();
    }

    @Override
    public void onError(String message, Throwable throwable)
    {
        handleError(message, throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        handleError(getClass().getSimpleName(), throwable);
    }
}
