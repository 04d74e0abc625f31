/*
 * Plain holder for a stored status, keeping the status string and its elapsed timestamp. It
 * converts to and from JSON through DataCollectionStatusJson and turns back into an event with
 * toEvent.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.util.MapUtils;

public class DataCollectionStatusRecord implements JsonModel
{
    /**
     * Starts from empty fields, so keys missing from the JSON leave a null status and a timestamp
     * of 0; a parse failure escapes undeclared as SdkParseException.
     */
    public DataCollectionStatusRecord(@NonNull JSONObject json)
    {
        this();
        parseFromJSON(json);
    }

    public DataCollectionStatusRecord(@NonNull DataCollectionEvent event)
    {
        this.dataCollectionStatus = event.getStatus();
        this.elapsedTimestamp = event.getTimestamp();
    }

    public DataCollectionStatusRecord()
    {
        // Empty
    }

    // ------------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------------

    // Data collection status
    public String dataCollectionStatus;

    // Elapsed timestamp
    public long elapsedTimestamp;

    public DataCollectionEvent toEvent()
    {
        // Keeps the stored timestamp instead of stamping a new one, which the manager's expiry
        // check depends on.
        return new DataCollectionEvent(dataCollectionStatus, elapsedTimestamp);
    }

    public Map<String, Serializable> toMap()
    {
        // Only the status goes into the map; the timestamp is left out.
        Map<String, Serializable> map = new HashMap<>();
        MapUtils.put(map, "data_collection_status",  dataCollectionStatus);
        return map;
    }

    @Override
    public void parseFromJSON(JSONObject input)
    {
        DataCollectionStatusJson.fromJson(this, input);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return DataCollectionStatusJson.toJson(this);
    }
}
