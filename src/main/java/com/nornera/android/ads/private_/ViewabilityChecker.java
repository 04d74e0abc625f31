/*
 * Scores a view's visibility for ViewabilityManager: a view whose ad reports not playing always
 * scores 1, and other views get the ViewUtils score for the required area percent.
 */
package com.nornera.android.ads.private_;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.AdContentView;

public class ViewabilityChecker {
    public ViewabilityChecker() {
    }

    public int getViewabilityScore(@Nullable View view, int areaPercent) {
        return !this.isAdPlaying(view) ? 1 : ViewUtils.getVisibilityState(view, areaPercent);
    }

    @VisibleForTesting
    public boolean isAdPlaying(View view) {
        if (view instanceof AdContentView) {
            return ((AdContentView) view).isAdPlaying();
        }
        // Null views and views that are not AdContentView count as playing, so they are always
        // measured.
        return true;
    }

    public boolean isAtLeast(long value, int threshold) {
        return value >= (long) threshold;
    }
}
