/*
 * Gson target for a video details response; getItems returns the parsed "items" list, or null if
 * absent.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

public class YTv3VideoStatisticsInfo implements ProGuardSafe {

    @SerializedName("items")
    public ArrayList<YTv3VideoStatisticsResult> items;

    public ArrayList<YTv3VideoStatisticsResult> getItems() {
        return items;
    }
}
