/*
 * Persists the wake-up queue in a named preference entry as a queue of decimal strings in the same
 * order: saveQueue writes one string per value, and loadQueue parses them back into a new
 * ConcurrentLinkedQueue.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.core.Preconditions;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WakeUpStore
{
    public static final String WAKE_UP_QUEUE_KEY = "wake_up_queue";

    /**
     * Registers the context with Preconditions, and getDb reads it from there on every access.
     */
    public WakeUpStore(Context context)
    {
        Preconditions.setContext(context);
    }

    @NonNull
    private SharedPreferencesManager.PreferenceEntry getDb()
    {
        try
        {
            SharedPreferencesManager db = SharedPreferencesManager.getInstance(Preconditions.getContext());
            return db.getEntry("com.nornera.android.core.util.wakeup.WakeUpDb");
        } catch (IllegalArgumentException e1)
        {
            SharedPreferencesManager db = SharedPreferencesManager.getInstance(Preconditions.getContext());
            return db.getEntry("com.nornera.android.core.util.wakeup.WakeUpDb");
        }
    }

    public void saveQueue(Queue<Long> queue)
    {
        Queue<String> strings = new LinkedList<>();
        for (Long l : queue)
        {
            // String.valueOf gives plain decimal text, which is the form loadQueue expects from
            // Long.parseLong.
            strings.add(String.valueOf(l));
        }
        getDb().putQueue(WAKE_UP_QUEUE_KEY, strings).save();
    }

    public Queue<Long> loadQueue()
    {
        Queue<Long> queue = new ConcurrentLinkedQueue<>();
        // A missing key gives an empty queue; a stored string that is not a valid long makes
        // Long.parseLong throw NumberFormatException out of this method.
        Queue<String> strings = getDb().getQueueOrDefault(WAKE_UP_QUEUE_KEY, new LinkedList<String>());
        for (String string : strings)
        {
            queue.add(Long.parseLong(string));
        }
        return queue;
    }
}
