/*
 * Event naming a custom action with optional Bundle extras. Both fields are final and are set only
 * by the constructor.
 */
package com.nornera.android.location.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;

/**
 * Event that represents a dispatch of custom action
 */

public class CustomActionEvent implements Event
{

    /**
     * Action name
     */
    public final String action;

    /**
     * extra parameters
     */
    public final Bundle extras;

    public CustomActionEvent(@NonNull String action, Bundle extras)
    {
        this.action = action;
        this.extras = extras;
    }

    /**
     * Gets action name
     * @return the action name
     */
    public String getAction()
    {
        return action;
    }

    /**
     * Gets the extras parameters for the action
     * @return the extras
     */
    public Bundle getExtras()
    {
        return extras;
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

        CustomActionEvent that = (CustomActionEvent) o;

        // Action compares by string value; a null action matches only another null action.
        if(action != null ? !action.equals(that.action) : that.action != null)
        {
            return false;
        }
        // Bundle does not override equals, so extras match only when both refer to the same Bundle
        // instance or both are null. Equal contents in separate bundles compare unequal.
        return extras != null ? extras.equals(that.extras) : that.extras == null;
    }

    @Override
    public int hashCode()
    {
        // Starts from action.hashCode without a null check, relying on the non-null action the
        // constructor annotation requires.
        int result = action.hashCode();
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "CustomActionEvent{" +
               "action='" + action + '\'' +
               ", extras=" + extras +
               '}';
    }
}
