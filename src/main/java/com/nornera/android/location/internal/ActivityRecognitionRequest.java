/*
 * Event that carries the listener wanting detected-activity events. Equality and hashing delegate
 * to that listener, so two requests holding equal listeners, or both holding null, match.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

public class ActivityRecognitionRequest implements Event
{

    public TaggedEventListener<DetectedActivityEvent> attributes;

    public ActivityRecognitionRequest(TaggedEventListener<DetectedActivityEvent> attributes)
    {
        this.attributes = attributes;
    }

    public TaggedEventListener<DetectedActivityEvent> getAttributes()
    {
        return attributes;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        ActivityRecognitionRequest that = (ActivityRecognitionRequest) o;

        return attributes != null ? attributes.equals(that.attributes) : that.attributes == null;
    }

    @Override
    public int hashCode()
    {
        // A null listener hashes to 0, which keeps this consistent with equals treating two null
        // listeners as equal.
        return attributes != null ? attributes.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        // The printed label is listenerAttributes, although the field is named attributes.
        return "ActivityRecognitionRequest{" +
               "listenerAttributes=" + attributes +
               '}';
    }

}
