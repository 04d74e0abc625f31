/*
 * Holds one provider entry that ProviderConfigJson reads from and writes to JSON, and turns it
 * into a Place through its builder, mapping the priority text to a number.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.util.Set;

import org.json.JSONObject;

public class ProviderConfig implements JsonModel
{
    public String title;

    public String label;

    public Set<String> includedTypes;

    public Set<String> excludedTypes;

    public String priority;

    /**
     * label becomes the place name and title the place id, while the included and excluded type
     * sets go to the label set and the user context set.
     */
    public Place toConfig()
    {
        return new Place.PlaceBuilder()
                .setName(label)
                .setPlaceId(title)
                .setLabelSet(includedTypes)
                .setUserContextSet(excludedTypes)
                .setReliability(priorityFromName(priority))
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        ProviderConfigJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return ProviderConfigJson.toJson(this);
    }

    /**
     * Matches case-sensitively: "HIGH" gives 2, "MEDIUM" 1, and "LOW" or any other text 0. A null
     * name throws NullPointerException, as a Java string switch does.
     */
    public static int priorityFromName(String priority)
    {
        switch (priority)
        {
            case "HIGH":
                return 2;
            case "MEDIUM":
                return 1;
            case "LOW":
            default:
                return 0;
        }
    }
}
