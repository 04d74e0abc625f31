package com.nornera.android.core.private_;

import android.content.Context;

import com.nornera.android.core.log.LogTags;

import org.json.JSONObject;

/**
 * Abstract persistable entity that keeps the timestamp of its latest update.
 *
 * In order to change the implementation of this class, please make sure that the generated JSON maintains its structure
 * unchanged.
 */
public abstract class TimestampedEntity extends PersistableModel {

    public static final long SERIAL_VERSION_UID = -7908965762669227298L;

    public final static String TAG = LogTags.getTag(TimestampedEntity.class);

    public static final boolean ENABLED = true;

    /**
     * The latest timestamp this object was updated, zero if none.
     */
    public long lastUpdateTimestamp;

    /**
     * resetDefaults runs before restore, so any value that restore does not set keeps its default.
     */
    public TimestampedEntity(Context context, int appId) {
        super(appId, ENABLED);
        resetDefaults();
        restore(context);
    }

    @Override
    public boolean clear(Context context) {
        // The timestamp and defaults are reset only when the parent clear succeeds, so a failed
        // clear leaves the in-memory values as they were.
        boolean result = super.clear(context);

        if (result) {
            lastUpdateTimestamp = 0;
            resetDefaults();
        }

        return result;
    }

    /**
     * Resets this entity's values to their defaults.
     */
    public abstract void resetDefaults();

    @Override
    public void parseFromJSON(JSONObject json) {
        TimestampedJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException {
        return TimestampedJson.toJson(this);
    }
}
