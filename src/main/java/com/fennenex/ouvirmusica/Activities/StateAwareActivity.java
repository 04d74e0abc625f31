/*
 * Forwards the activity's lifecycle events to every registered LifecycleCallback, in registration
 * order. On create, start and resume the superclass runs first and then the callbacks; on pause,
 * stop and destroy the callbacks run first, while the activity is still in its earlier state. A
 * callback added after an event has passed does not get that event.
 */
package com.fennenex.ouvirmusica.Activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LifecycleCallback;

/**
 * Activity which uses {@link LifecycleCallback} to notify
 * components that initially were tied to Activity lifecycle
 */
public class StateAwareActivity extends AppCompatActivity {
    public List<LifecycleCallback> lifecycleCallbacks;

    public void addLifecycleCallback(LifecycleCallback callback) {
        lifecycleCallbacks.add(callback);
    }

    public void removeLifecycleCallback(LifecycleCallback callback) {
        lifecycleCallbacks.remove(callback);
    }

    public StateAwareActivity() {
        // Built in the constructor, so callbacks can be added before onCreate and still receive
        // it.
        lifecycleCallbacks = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Iterates the live ArrayList, so a callback must not add or remove callbacks while it is
        // being notified; otherwise iteration throws ConcurrentModificationException.
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onStop();
        }
        super.onStop();
    }
}
