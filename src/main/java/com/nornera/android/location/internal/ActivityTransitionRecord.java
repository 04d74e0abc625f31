/*
 * Converts activity transitions between their numeric form in TransitionData and a string form
 * held in two public fields, which ActivityTransitionJson writes to and reads from JSON. The
 * constructor turns codes into names and toModel turns names back into codes. Each mapping sends
 * unrecognized input to a fallback instead of failing.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.location.DetectedActivity;
import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class ActivityTransitionRecord implements JsonModel
{
    public String activityType;
    public String transitionType;

    public ActivityTransitionRecord()
    {
    }

    public ActivityTransitionRecord(@NonNull TransitionData transitionData)
    {
        this.activityType = codeToActivityType(transitionData.getActivityType());
        this.transitionType = transitionCodeToName(transitionData.getTransitionType());
    }

    /**
     * Any code other than 0, 1, 2, 3, 7 and 8 yields "unknown", so both 6 and, for example, 5 are
     * stored as "unknown".
     */
    private String codeToActivityType(int code)
    {
        switch (code)
        {
            case 0:
                return "in_vehicle";
            case 1:
                return "on_bicycle";
            case 2:
                return "on_foot";
            case 3:
                return "still";
            case 7:
                return "walking";
            case 8:
                return "running";
            case 6:
            default:
                return "unknown";
        }
    }

    /**
     * Both fields must be non-null, because a switch on a null String throws NullPointerException.
     * A record filled from JSON in which either key was absent keeps that field null.
     */
    public TransitionData toModel()
    {
        return new TransitionData(activityTypeToCode(activityType),
                transitionNameToCode(transitionType));
    }

    /**
     * Any name that is not listed falls through to DetectedActivity.UNKNOWN; a misspelled "runing"
     * gives UNKNOWN.
     */
    private int activityTypeToCode(String acitivityName)
    {
        switch (acitivityName)
        {
            case "in_vehicle":
                return DetectedActivity.IN_VEHICLE;
            case "still":
                return DetectedActivity.STILL;
            case "on_foot":
                return DetectedActivity.ON_FOOT;
            case "on_bicycle":
                return DetectedActivity.ON_BICYCLE;
            case "walking":
                return DetectedActivity.WALKING;
            case "running":
                return DetectedActivity.RUNNING;
            case "unknown":
            default:
                return DetectedActivity.UNKNOWN;
        }
    }

    /**
     * Only ACTIVITY_TRANSITION_ENTER maps to "transition_enter"; every other code, whether valid
     * or not, is stored as "transition_exit".
     */
    private String transitionCodeToName(int code)
    {
        switch (code)
        {
            case com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "transition_enter";
            case com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_EXIT:
            default:
                return "transition_exit";
        }
    }

    private int transitionNameToCode(String name)
    {
        switch (name)
        {
            case "transition_enter":
                return com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER;
            case "transition_exit":
            default:
                return com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_EXIT;
        }
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        ActivityTransitionJson.fillFromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return ActivityTransitionJson.toJson(this);
    }
}
