/*
 * Records whether a trigger of a given type fired, as a type string plus an integer flag in which
 * only 1 counts as triggered. It renders this, together with any extras, as a set of MetadataEntry
 * values.
 */
package com.nornera.android.location.internal;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;
import java.util.Set;

public class TriggerEvent
{
    public String triggerType;
    public int triggered;
    public Set<MetadataEntry> extras;

    public static final int TRIGGERED = 1;

    public TriggerEvent(String triggerType, int triggered)
    {
        this.triggerType = triggerType;
        this.triggered = triggered;
        this.extras = new HashSet<>();
    }

    public boolean isTriggered()
    {
        return triggered == TRIGGERED;
    }

    public Set<MetadataEntry> getMetadataEntries()
    {
        Set<MetadataEntry> metadata = new HashSet<>();
        metadata.add(new MetadataEntry("trigger_type", triggerType));
        metadata.add(new MetadataEntry("triggered", describeTriggered(triggered)));
        metadata.addAll(extras);
        return metadata;
    }

    @VisibleForTesting
    public static String describeTriggered(int triggered)
    {
        // Every value other than TRIGGERED, such as 0 or -1, is reported as not_triggered.
        switch(triggered)
        {
            case TRIGGERED:
                return "triggered";
            default:
                return "not_triggered";
        }
    }
}
