/*
 * Wraps a set of place results parsed from JSON by ResultsJson and converts each one into a
 * VisitResult for callers.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ResultsContainer implements JsonModel
{
    public Set<PlaceResult> results;

    /**
     * Parsing runs first so the conversion sees the new set. If the results key is missing or
     * null, the earlier set is kept.
     */
    @Nullable
    public Set<VisitResult> parseAndGetPlaces(@NonNull JSONObject json)
    {
        parseFromJSON(json);

        return getPlaces();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        ResultsJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return ResultsJson.toJson(this);
    }

    /**
     * Returns null when no set was ever read and an empty set for an empty array. Converted
     * results that are equal merge into one, since the target is a HashSet.
     */
    private Set<VisitResult> getPlaces()
    {
        Set<VisitResult> results = null;
        if (this.results != null)
        {
            results = new HashSet<>();
            for (PlaceResult result : this.results)
            {
                results.add(result.toData());
            }
        }
        return results;
    }
}
