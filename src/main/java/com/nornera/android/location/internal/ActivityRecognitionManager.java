/*
 * Wraps the Play Services activity-recognition client to start and stop periodic activity updates
 * and activity-transition updates, each delivered through its own PendingIntent. start must run
 * first: it records the optional event thread and checks location availability and the recognition
 * permission. Only when both hold does it create the intents and the client; until then every
 * start call reports failure and every stop call does nothing. Results of the start requests come
 * back asynchronously from Tasks and go to the registered Callback, posted onto the event thread
 * when one is given and otherwise run on whatever thread calls the Task listener.
 */
package com.nornera.android.location.internal;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.EventThread;
import com.nornera.android.core.util.Validator;
import com.nornera.android.core.util.PlayServicesUtils;
import com.nornera.android.location.PendingIntentFactory;

import java.util.List;
import java.util.Set;

public class ActivityRecognitionManager
{

    public static final String TAG = LogTags.getTag(ActivityRecognitionManager.class);

    /**
     * Null until start succeeds with permission; every request method checks it together with
     * enabled.
     */
    public ActivityRecognitionClient client;
    /**
     * When non-null, success and failure notifications are posted here instead of running directly
     * in the Task listener.
     */
    @Nullable
    public EventThread updatesListener;
    public PendingIntent updatesIntent;
    public PendingIntent transitionIntent;
    /**
     * Snapshot of the permission check taken in start; it is not evaluated again if the permission
     * changes later.
     */
    public boolean enabled;
    public Callback callback;

    /**
     * Only checks that context is non-null; the other methods get their context through
     * Preconditions.getContext() rather than from this parameter.
     */
    public ActivityRecognitionManager(Context context)
    {
        Preconditions.checkNotNull(context);
    }

    /**
     * True only when location services are available and the activity-recognition permission is
     * granted; if either fails, the manager stays disabled.
     */
    private boolean isActivityRecognitionPermitted()
    {
        return PlayServicesUtils.isLocationAvailable(Preconditions.getContext()) &&
                Validator.isPermissionEnabled(Preconditions.getContext(),
                        "com.google.android.gms.permission.ACTIVITY_RECOGNITION");
    }


    public void start(@Nullable EventThread listener)
    {
        // Stored before the permission check, so the listener is kept even when recognition is not
        // enabled.
        this.updatesListener = listener;

        this.enabled = isActivityRecognitionPermitted();
        if (enabled)
        {
            // Both intents are created together with the client, so any call that sees a non-null
            // client with enabled set can use them.
            updatesIntent = PendingIntentFactory.createUpdatesIntent(Preconditions.getContext());
            transitionIntent = PendingIntentFactory.createTransitionIntent(Preconditions.getContext());
            client = ActivityRecognition.getClient(Preconditions.getContext());
        }
    }

    /**
     * Removes periodic activity updates by delegating to stopActivityUpdates; transition updates
     * are removed separately through stopTransitionUpdates.
     */
    public void stop()
    {
        stopActivityUpdates();
    }

    @SuppressLint({"MissingPermission"})
    public void startActivityUpdates(long intervalMillis)
    {
        // Requests go out only after a successful start; otherwise the failure is reported
        // synchronously on the calling thread.
        if (enabled && client != null)
        {
            // intervalMillis is passed straight to the client; the updates themselves arrive
            // through updatesIntent rather than through this object.
            Task<Void> task = client.requestActivityUpdates(
                    intervalMillis, updatesIntent);
            task.addOnSuccessListener(new OnSuccessListener<Void>()
            {
                @Override
                public void onSuccess(Void aVoid)
                {
                    if(updatesListener != null)
                    {
                        updatesListener.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                notifyActivityUpdatesStarted();
                            }
                        });
                    }
                    else
                    {
                        notifyActivityUpdatesStarted();
                    }
                }
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e)
                {
                    if(updatesListener != null)
                    {
                        updatesListener.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                notifyActivityUpdatesFailed(e.getMessage());
                            }
                        });
                    }
                    else
                    {
                        notifyActivityUpdatesFailed(e.getMessage());
                    }
                }
            });
        }
        else
        {
            // Reached before start or when the permission check failed; the callback sees the same
            // failure notification as for a rejected Task.
            notifyActivityUpdatesFailed("not enabled");
        }
    }

    @SuppressLint({"MissingPermission"})
    public void stopActivityUpdates()
    {
        if (enabled && client != null)
        {
            // The removal result is ignored: both listeners are empty, so a failed removal is
            // neither reported nor retried.
            Task<Void> task = client.removeActivityUpdates(updatesIntent);
            task.addOnSuccessListener(new OnSuccessListener<Void>()
            {
                @Override
                public void onSuccess(Void aVoid) {}
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e) {}
            });
        }
    }

    @SuppressLint({"MissingPermission"})
    public void startTransitionUpdates(Set<TransitionData> types,
                                       @NonNull ActivityRecognitionParser parser)
    {
        if (enabled && client != null)
        {
            // The parser normalizes each requested type before the request is built; an empty set
            // produces an empty transition list.
            List<ActivityTransition> transitions = parser.toTransitions(types);
            ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);
            Task<Void> task = client.requestActivityTransitionUpdates(request, transitionIntent);
            task.addOnSuccessListener(new OnSuccessListener<Void>()
            {
                @Override
                public void onSuccess(Void aVoid)
                {
                    if(updatesListener != null)
                    {
                        updatesListener.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                notifyTransitionUpdatesStarted();
                            }
                        });
                    }
                    else
                    {
                        notifyTransitionUpdatesStarted();
                    }
                }
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e)
                {
                    if(updatesListener != null)
                    {
                        updatesListener.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The original type set is handed back so the callback knows which
                                // request failed.
                                notifyTransitionUpdatesFailed(types, e.getMessage());
                            }
                        });
                    }
                    else
                    {
                        notifyTransitionUpdatesFailed(types, e.getMessage());
                    }
                }
            });
        }
        else
        {
            notifyTransitionUpdatesFailed(types, "not enabled");
        }
    }

    @SuppressLint({"MissingPermission"})
    public void stopTransitionUpdates()
    {
        if (enabled && client != null)
        {
            // Like stopActivityUpdates, this acts only after a successful start and ignores the
            // Task outcome.
            Task<Void> task = client.removeActivityTransitionUpdates(transitionIntent);
            task.addOnSuccessListener(new OnSuccessListener<Void>()
            {
                @Override
                public void onSuccess(Void aVoid) {}
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e) {}
            });
        }
    }

    /**
     * Replaces any earlier callback. Because the field is read when each notification runs,
     * setting null also silences notifications already posted to the event thread.
     */
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }


    private void notifyActivityUpdatesStarted()
    {
        if (callback != null)
        {
            callback.onActivityUpdatesStarted();
        }
    }

    /**
     * The error text is accepted but not passed on, since Callback.onActivityUpdatesFailed takes
     * no arguments.
     */
    private void notifyActivityUpdatesFailed(String error)
    {
        if (callback != null)
        {
            callback.onActivityUpdatesFailed();
        }
    }

    private void notifyTransitionUpdatesStarted()
    {
        if (callback != null)
        {
            callback.onTransitionUpdatesStarted();
        }
    }

    private void notifyTransitionUpdatesFailed(Set<TransitionData> types, String error)
    {
        if (callback != null)
        {
            callback.onTransitionUpdatesFailed(types);
        }
    }

    /**
     * Receives only the outcomes of start requests; the activity and transition data arrive
     * through the PendingIntents.
     */
    public interface Callback
    {
        void onActivityUpdatesStarted();

        void onActivityUpdatesFailed();

        void onTransitionUpdatesStarted();

        void onTransitionUpdatesFailed(Set<TransitionData> types);
    }

}
