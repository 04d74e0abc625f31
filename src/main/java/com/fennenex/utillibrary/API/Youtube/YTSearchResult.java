/*
 * Common shape of one video search hit delivered by both loaders; MAX_RESULTS is a fallback page
 * size, and getThumbHQWide yields null unless overridden.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

public abstract class YTSearchResult implements ProGuardSafe {
    public static final int MAX_RESULTS = 10;

    public abstract String getTitle();
    public abstract long getViewCount();
    public abstract int getDuration();
    public abstract String getThumb();
    public abstract String getVideoId();
    public abstract String getChannelTitle();
    public String getThumbHQWide() {
        return null;
    }
}
