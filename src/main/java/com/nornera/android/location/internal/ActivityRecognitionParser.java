/*
 * Turns Play Services activity-recognition intent extras into the library's RecognizedActivity and
 * TransitionEvent values, and turns requested TransitionData into the ActivityTransition list used
 * for a transition request. Activity type codes pass through switch tables that keep the values 0,
 * 1, 2, 3, 5, 7 and 8 and collapse every other value to 4. Transition codes collapse to 0 or 1.
 * Both parse methods return null when location services are unavailable or the extras hold no
 * result.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.util.PlayServicesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActivityRecognitionParser
{
    @Nullable
    public RecognizedActivity parseActivity(Context context, String packageName, Bundle extras)
    {
        if(PlayServicesUtils.isLocationAvailable(context))
        {
            ActivityRecognitionResult result = extractActivityResult(packageName, extras);
            if(result != null)
            {
                // Only the most probable activity is kept; its confidence is copied as reported.
                DetectedActivity activity = result.getMostProbableActivity();

                int mappedActivityType = mapActivityType(context, activity.getType());

                return new RecognizedActivity(mappedActivityType, activity.getConfidence());
            }
        }

        return null;
    }

    @VisibleForTesting
    public ActivityRecognitionResult extractActivityResult(String packageName, Bundle extras)
    {
        // The extras are wrapped in a new Intent whose action is packageName, because the Play
        // Services extractors read results from an Intent.
        Intent intent = new Intent(packageName);
        intent.putExtras(extras);

        return ActivityRecognitionResult.extractResult(intent);
    }


    @NonNull
    public List<ActivityTransition> toTransitions(@NonNull Set<TransitionData> types)
    {
        List<ActivityTransition> transitions = new ArrayList<>();
        // Adds one ActivityTransition per entry, in set iteration order.
        for(TransitionData type : types)
        {
            int activityType = normalizeActivityType(type.getActivityType());
            int transitionType = normalizeTransitionType(type.getTransitionType());

            transitions.add(new ActivityTransition.Builder().setActivityType(activityType)
                    .setActivityTransition(transitionType).build());
        }

        return transitions;
    }

    @Nullable
    public TransitionEvent parseTransitions(Context context, Clock timeSource, String packageName,
                                             Bundle extras)
    {
        if(PlayServicesUtils.isLocationAvailable(context))
        {
            ActivityTransitionResult result = extractTransitionResult(packageName, extras);
            if(result != null)
            {
                // 4 is the fallback when no event of that kind appears in the result.
                int enterType = 4;
                int exitType = 4;

                // A later event of the same kind overwrites an earlier one, so the last enter and
                // the last exit in the list win; transition codes other than 0 and 1 are ignored.
                for(ActivityTransitionEvent event : result.getTransitionEvents())
                {
                    if(event.getTransitionType() == 0)
                    {
                        enterType = mapActivityType(context, event.getActivityType());
                    }
                    else if(event.getTransitionType() == 1)
                    {
                        exitType = mapActivityType(context, event.getActivityType());
                    }
                }

                // The timestamp comes from timeSource at parse time, not from the events' own
                // times.
                return new TransitionEvent.Builder()
                        .setEnterType(enterType)
                        .setExitType(exitType)
                        .setTimestamp(timeSource.currentTimeMillis())
                        .build();
            }
        }

        return null;
    }

    @VisibleForTesting
    public ActivityTransitionResult extractTransitionResult(String packageName, Bundle extras)
    {
        Intent intent = new Intent(packageName);
        intent.putExtras(extras);

        return ActivityTransitionResult.extractResult(intent);
    }

    private int mapActivityType(Context context, int activityType)
    {
        // Example: 6, 4 and any unlisted code all come out as 4, since none of them has a case. If
        // location services are unavailable, every input maps to 4.
        int mappedActivityType = 4;

        if(PlayServicesUtils.isLocationAvailable(context))
        {
            switch(activityType)
            {
                case 0:
                    mappedActivityType = 0;
                    break;

                case 1:
                    mappedActivityType = 1;
                    break;

                case 2:
                    mappedActivityType = 2;
                    break;

                case 3:
                    mappedActivityType = 3;
                    break;

                case 5:
                    mappedActivityType = 5;
                    break;

                case 7:
                    mappedActivityType = 7;
                    break;

                case 8:
                    mappedActivityType = 8;
            }


        }

        return mappedActivityType;
    }

    /**
     * Keeps the same codes as mapActivityType but skips the location-services check; 4, 6 and
     * every unlisted code become 4.
     */
    private int normalizeActivityType(int type)
    {
        switch(type)
        {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
            case 6:
            default:
                return 4;

            case 5:
                return 5;

            case 7:
                return 7;

            case 8:
                return 8;
        }

    }


    /**
     * Only 0 is kept; every other value, for example 2 or -1, becomes 1.
     */
    private int normalizeTransitionType(int type)
    {
        switch(type)
        {
            case 0:
                return 0;

            default:
                return 1;

            case 1:
                return 1;
        }
    }
}
