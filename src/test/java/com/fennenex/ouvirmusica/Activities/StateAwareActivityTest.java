/*
 * Checks that StateAwareActivity passes lifecycle events on to callbacks added with
 * addLifecycleCallback, in the order they were added, and that a callback hears nothing after
 * removeLifecycleCallback. Both callbacks write into one list, so the list's order shows the order
 * of delivery.
 */
package com.fennenex.ouvirmusica.Activities;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.LifecycleCallback;

/** Components tied to a screen (such as the genre filter) hear each of its lifecycle steps. */
@RunWith(RobolectricTestRunner.class)
public class StateAwareActivityTest {

    @Test
    public void registeredCallbacksHearEveryStepUntilRemoved() {
        List<String> heard = new ArrayList<>();
        LifecycleCallback changes = new LifecycleCallback() {
            @Override
            public void onStateChanged() {
                heard.add("changed");
            }
        };
        LifecycleCallback steps = new LifecycleCallback() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                heard.add("create");
            }

            @Override
            public void onDestroy() {
                heard.add("destroy");
            }
        };
        // The callbacks are added while the activity is built but not yet created, so they hear
        // onCreate.
        ActivityController<StateAwareActivity> controller = Robolectric.buildActivity(StateAwareActivity.class);
        StateAwareActivity activity = controller.get();
        activity.addLifecycleCallback(changes);
        activity.addLifecycleCallback(steps);

        controller.setup();
        // setup runs create, start and resume: changes records each step as "changed", and steps
        // records "create" after changes' first entry.
        assertEquals(List.of("changed", "create", "changed", "changed"), heard);

        heard.clear();
        // With changes removed, only steps' onDestroy is recorded across pause, stop and destroy.
        activity.removeLifecycleCallback(changes);
        controller.pause().stop().destroy();
        assertEquals(List.of("destroy"), heard);
    }
}
