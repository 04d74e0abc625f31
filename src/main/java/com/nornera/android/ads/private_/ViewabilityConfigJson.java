/*
 * Writes and reads the three ViewabilityConfigData fields as the JSON keys ad_view_time,
 * video_time and view_ratio.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityConfigJson {

    public static JSONObject toJson(ViewabilityConfigData store) throws SdkParseException {
        try {
            JSONObject jsonObject = new JSONObject();

            // JSONObject.put with a null value removes the key, so null fields are left out rather
            // than written as JSON null.
            jsonObject.put("ad_view_time", store.adViewTime);
            jsonObject.put("video_time", store.videoTime);
            jsonObject.put("view_ratio", store.viewRatio);
            return jsonObject;
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(ViewabilityConfigData store, JSONObject jsonObject) {
        try {
            // Absent or JSON-null keys leave the current field unchanged. A value that cannot be
            // read as a number makes getInt or getDouble throw JSONException.
            if (!jsonObject.isNull("ad_view_time")) {
                store.adViewTime = jsonObject.getInt("ad_view_time");
            }
            if (!jsonObject.isNull("video_time")) {
                store.videoTime = jsonObject.getInt("video_time");
            }
            if (!jsonObject.isNull("view_ratio")) {
                store.viewRatio = (float) jsonObject.getDouble("view_ratio");
            }
        } catch (JSONException e) {
            // Rethrown unchecked because fromJson declares no exceptions, so callers still receive
            // the SdkParseException.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    // Throws the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
