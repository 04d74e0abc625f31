/*
 * Gson model for the v2 search response: the "feed" object wraps the "entry" array, and getResult
 * unwraps it, yielding null when either level is absent.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

public class YTv2SearchInfo implements ProGuardSafe {
    @SerializedName("feed")
    public FeedContainer mFeedContainer;

    public ArrayList<YTv2SearchResult> getResult() {
        if (mFeedContainer != null) {
            return mFeedContainer.items;
        }

        return null;
    }

    public static class FeedContainer implements ProGuardSafe {
        @SerializedName("entry")
        public ArrayList<YTv2SearchResult> items;
    }
}
