package com.nornera.android.location.internal;

/**
 * An activity transition to track: the activity type and the transition type (enter or exit),
 * as codes of Play services' DetectedActivity and ActivityTransition.
 */
public class TransitionData
{
    public final int activityType;
    public final int transitionType;

    public TransitionData(int activityType, int transitionType)
    {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType()
    {
        return activityType;
    }

    public int getTransitionType()
    {
        return transitionType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransitionData that = (TransitionData) o;
        return activityType == that.activityType && transitionType == that.transitionType;
    }

    @Override
    public int hashCode()
    {
        return 31 * activityType + transitionType;
    }

    @Override
    public String toString()
    {
        return "TransitionData{activityType=" + activityType + ", transitionType=" + transitionType + '}';
    }
}
