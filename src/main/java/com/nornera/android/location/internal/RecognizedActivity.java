/*
 * Records one detected user activity as a Google Play services DetectedActivity type code together
 * with its confidence, and turns the code into a readable label for toString. Both ints take part
 * in equality and hashing.
 */
package com.nornera.android.location.internal;

import com.google.android.gms.location.DetectedActivity;

public class RecognizedActivity {

    public int activityType;

    public int confidence;

    public RecognizedActivity(int activityType, int confidence) {
        this.activityType = activityType;
        this.confidence = confidence;
    }

    public int getActivityType() {
        return activityType;
    }

    /**
     * Maps each listed DetectedActivity constant to a lowercase label. Any code that is not listed
     * falls to the default branch and prints as "unknown", the same as UNKNOWN itself, so the
     * label alone cannot tell these cases apart.
     */
    private String describeActivityType() {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return "in_vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "on_bicycle";
            case DetectedActivity.ON_FOOT:
                return "on_foot";
            case DetectedActivity.STILL:
                return "still";
            case DetectedActivity.TILTING:
                return "tilting";
            case DetectedActivity.WALKING:
                return "walking";
            case DetectedActivity.RUNNING:
                return "running";
            case DetectedActivity.UNKNOWN:
                return "unknown";
            default:
                return "unknown";
        }
    }

    public int getConfidence() {
        return confidence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecognizedActivity that = (RecognizedActivity) o;

        if (activityType != that.activityType) return false;
        return confidence == that.confidence;
    }

    @Override
    public int hashCode() {
        int result = activityType;
        result = 31 * result + confidence;
        return result;
    }

    @Override
    public String toString() {
        // Prints the label from describeActivityType instead of the numeric code, under the prefix
        // DetectedActivity rather than the class name.
        return "DetectedActivity{" +
                "activityType=" + describeActivityType() +
                ", confidence=" + confidence +
                '}';
    }
}
