/*
 * Turns a JSON engagement message into an EngagementData holding an id, display content, main
 * action URLs and three tracker URL lists. parse is the entry point and hands each nested object
 * to parseContent, parseMainAction and parseUrls, which share parseStringArray for arrays.
 * parseFromMap only pulls the JSON string out of a message map first. The DisplayMetricsStore
 * supplies the screen density that parseContent writes into the image URL templates.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EngagementParser {

    /**
     * Density source, read on each parseContent call; a null store makes content parsing fail.
     */
    public DisplayMetricsStore store;

    public EngagementParser(DisplayMetricsStore store) {
        this.store = store;
    }

    /**
     * Uses a single entry of the map as the whole message; other entries are ignored.
     */
    public EngagementData parseFromMap(Map<String, String> data) throws JSONException {
        return parse(data.get("in_loco_data"));
    }

    @VisibleForTesting
    public EngagementData.Trackers parseUrls(JSONObject trackers) throws JSONException {
        return new EngagementData.Trackers(
                parseStringArray(trackers.getJSONArray("received_urls")),
                parseStringArray(trackers.getJSONArray("impression_urls")),
                parseStringArray(trackers.getJSONArray("engaged_urls"))
        );
    }

    @VisibleForTesting
    public EngagementData.Actions parseMainAction(JSONObject actions) throws JSONException {
        JSONArray mainActionUrlsJson = actions.getJSONArray("main_action");
        List<String> mainActionUrls = parseStringArray(mainActionUrlsJson);

        return new EngagementData.Actions(mainActionUrls);
    }

    /**
     * Fields are read with get* calls, so a missing id, content, actions or trackers object throws
     * JSONException rather than producing partial data.
     */
    public EngagementData parse(String messageData) throws JSONException {
        JSONObject json = new JSONObject(messageData);

        String uid = json.getString("id");

        JSONObject content = json.getJSONObject("content");
        JSONObject actions = json.getJSONObject("actions");
        JSONObject trackers = json.getJSONObject("trackers");

        return new EngagementData(uid,
                parseContent(content),
                parseMainAction(actions),
                parseUrls(trackers));
    }

    @VisibleForTesting
    public EngagementData.Content parseContent(JSONObject content) throws JSONException {
        return new EngagementData.Content.Builder()
                .setTitle(content.getString("title"))
                .setMessage(content.getString("message"))
                .setIconUrl(ImageUrlTemplates.fillTemplate(
                        content.getString("icon_url"), 44, 44, store.getDensity()))
                .setImageUrl(ImageUrlTemplates.fillTemplate(
                        content.getString("image_url"), 512, 256, store.getDensity()))
                .build();
    }

    /**
     * Returns a new list in array order; an empty array gives an empty list.
     */
    public static List<String> parseStringArray(JSONArray jsonArray) throws JSONException {
        List<String> array = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            array.add(jsonArray.getString(i));
        }
        return array;
    }
}
