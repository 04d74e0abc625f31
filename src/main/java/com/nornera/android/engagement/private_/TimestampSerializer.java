/*
 * Builds the tracker request body: a JSON object whose only key, "timestamp", holds the current
 * time from DateUtils as an ISO string.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TimestampSerializer {

    public static JSONObject toJson(DateUtils dateUtils) throws JSONException {
        final JSONObject jsonTimestamp = new JSONObject();

        jsonTimestamp.putOpt("timestamp", formatDate(dateUtils.now()));

        return jsonTimestamp;
    }

    public static String formatDate(Date date) {
        return DateUtils.toIsoString(date);
    }
}
