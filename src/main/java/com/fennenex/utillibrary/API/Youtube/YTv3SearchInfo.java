/*
 * Gson model of the v3 search response, whose "items" array becomes the result list; getResult
 * returns null when the array is absent.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

/**
 * Search response holding the found items
 */

public class YTv3SearchInfo implements ProGuardSafe {
    @SerializedName("items")
    public ArrayList<YTv3SearchResult> items;

    public ArrayList<YTv3SearchResult> getResult() { return items; }
}
