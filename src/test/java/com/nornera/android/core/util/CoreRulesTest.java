/*
 * Each test builds its own objects without setup and uses the Robolectric application as context.
 * The module test runs one ExecutionThread three times and compares the recorded order of its
 * hooks. The listener test routes a tracker's exception to a handler through
 * ActivityLifecycleDispatcher, and the time test feeds fixed millisecond values and dates to
 * CalendarUtils.
 */
package com.nornera.android.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.private_.ActivityLifecycleDispatcher;
import com.nornera.android.core.private_.ActivityLifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The rules the SDK's parts rest on: how a start-up module runs and fails, where a lifecycle
 * listener's failure goes, and how stored times are judged.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest
{
    @Test
    public void aModuleThatFailsIsAbortedWithoutCompletingAndRunsNoMore()
    {
        final List<String> steps = new ArrayList<>();
        // Each hook records its name, so the list shows which stages ran and in what order;
        // onExecute throws only when options is non-null.
        ExecutionThread module = new ExecutionThread("module")
        {
            @Override
            public void onBeforeExecute()
            {
                steps.add("before");
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                steps.add("execute");
                if (options != null)
                {
                    throw new IllegalStateException("boom");
                }
            }

            @Override
            public void onAfterExecute()
            {
                steps.add("after");
            }

            @Override
            public void onComplete()
            {
                steps.add("complete");
            }
        };
        module.execute(RuntimeEnvironment.getApplication(), null);
        // A successful run is expected to call all four hooks in this order.
        assertEquals(java.util.Arrays.asList("before", "execute", "after", "complete"), steps);

        steps.clear();
        // The failing run stops after execute and is expected to disable the module, so the next
        // run with null options records nothing at all.
        module.execute(RuntimeEnvironment.getApplication(), "fail");
        module.execute(RuntimeEnvironment.getApplication(), null);
        assertEquals(java.util.Arrays.asList("before", "execute"), steps);
        assertFalse(module.isEnabled());
    }

    @Test
    public void aFailingLifecycleListenerGoesToTheRegisteredHandler()
    {
        final List<Throwable> errors = new ArrayList<>();
        final RuntimeException failure = new RuntimeException("listener");
        Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread t, Throwable e)
            {
                errors.add(e);
            }
        };
        // Registering the handler with the dispatcher is what routes listener exceptions to it;
        // the tracker is built with the same handler.
        ActivityLifecycleDispatcher.getInstance().register(RuntimeEnvironment.getApplication(), handler);
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(RuntimeEnvironment.getApplication(), handler)
        {
            @Override
            public void onResumed(Activity activity)
            {
                throw failure;
            }
        };
        // setup drives the activity through resume, which calls the overridden onResumed.
        Robolectric.buildActivity(Activity.class).setup();
        // Removing the tracker keeps its throwing onResumed out of later tests that share the
        // dispatcher singleton.
        ActivityLifecycleDispatcher.getInstance().removeListener(tracker);
        assertSame(failure, errors.get(0));
    }

    @Test
    public void storedTimesAreJudgedAgainstNow() throws Exception
    {
        long now = 10_000_000L;
        // Never recorded, or recorded before a reboot (ahead of the clock).
        assertTrue(CalendarUtils.isInvalid(0, now));
        assertTrue(CalendarUtils.isInvalid(now + 1, now));
        assertFalse(CalendarUtils.isInvalid(now - 1, now));
        // hasExpired is strict: a time 1001 ms old with a 1000 ms limit has expired, while one
        // exactly 1000 ms old has not.
        assertTrue(CalendarUtils.hasExpired(now - 1001, now, 1000));
        assertFalse(CalendarUtils.hasExpired(now - 1000, now, 1000));

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar first = CalendarUtils.parse("2024-02-28", day);
        // The first check shows that addDays handles a leap-year February; the second shows that
        // addDays left first unchanged.
        assertEquals("2024-02-29", CalendarUtils.format(CalendarUtils.addDays(first, 1), day));
        assertEquals("2024-02-28", CalendarUtils.format(first, day));
        // An unparseable string yields null rather than an exception.
        assertNull(CalendarUtils.parse("not a day", day));
        assertTrue(CalendarUtils.isDifferentDay(first.getTimeInMillis(), CalendarUtils.addDays(first, 1).getTimeInMillis()));
    }
}
