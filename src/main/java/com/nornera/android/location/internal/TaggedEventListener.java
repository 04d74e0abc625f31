/*
 * Subscription bound to the location module, whose tag is taken from the component behind the weak
 * listener.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventSubscription;

public class TaggedEventListener< EventType extends Event > extends EventSubscription<EventType>
{

    public TaggedEventListener(@NonNull WeakEventListener<EventType> eventListener)
    {
        super(SdkModules.locationModule, resolveTag(eventListener), eventListener);
    }

    public static String resolveTag(WeakEventListener eventListener){

        // If the component has already been collected, the tag falls back to this class's fully
        // qualified name.
        BaseLocationComponent locationComponent = (BaseLocationComponent)eventListener.activityRef.get();

        if(locationComponent != null)
        {
            return locationComponent.getComponentName();
        }

        return TaggedEventListener.class.getName();


    }

}
