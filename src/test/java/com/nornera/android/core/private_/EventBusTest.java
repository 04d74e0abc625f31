/*
 * Exercises EventBus delivery and the activity lifecycle tracker under Robolectric. Each test gets
 * the bus from getInstance and starts it in setUp, and tearDown releases it, so no subscription
 * carries into the next test. Handlers run on a test ExecutionThread and push what they see into
 * blocking queues. Tests poll those queues with timeouts because delivery is asynchronous, and the
 * tracker tests record foreground and background callbacks as strings in the same way.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.Preconditions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest
{
    /**
     * An empty marker event; the tests compare instances by identity, so it needs no fields.
     */
    public static class Ping implements Event
    {
    }

    private Context context;
    private EventBus bus;
    /**
     * Every subscription names this thread, and the failure test expects to get the same object
     * back in the UncaughtExceptionInfo.
     */
    private final ExecutionThread module = new ExecutionThread("test module");

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
        bus = EventBus.getInstance(context);
        bus.start();
    }

    @After
    public void tearDown()
    {
        // Releasing the singleton lets the next test's getInstance build and start a new bus.
        EventBus.release();
    }

    @Test
    public void aPostedEventReachesItsSubscribersUntilTheyUnsubscribe() throws Exception
    {
        final BlockingQueue<Event> received = new LinkedBlockingQueue<>();
        EventSubscription<Ping> subscription = new EventSubscription<>(module, "stream", new EventHandler<Ping>()
        {
            @Override
            public void onEvent(Ping event)
            {
                received.add(event);
            }
        });
        bus.subscribe(Ping.class, subscription);
        Ping ping = new Ping();

        bus.post(ping);

        // assertSame proves the handler got the very object that was posted; the 5 second poll
        // covers delivery on another thread.
        assertSame(ping, received.poll(5, TimeUnit.SECONDS));
        bus.unsubscribe(Ping.class, subscription);
        bus.post(new Ping());
        // A 300 ms poll that returns null is the evidence that the unsubscribed handler is no
        // longer called.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailingHandlerIsReportedAsAnUncaughtExceptionEvent() throws Exception
    {
        final BlockingQueue<UncaughtExceptionInfo> failures = new LinkedBlockingQueue<>();
        bus.subscribe(UncaughtExceptionInfo.class, new EventSubscription<>(module, "errors",
                new EventHandler<UncaughtExceptionInfo>()
                {
                    @Override
                    public void onEvent(UncaughtExceptionInfo event)
                    {
                        failures.add(event);
                    }
                }));
        final IllegalStateException failure = new IllegalStateException("handler failed");
        bus.subscribe(Ping.class, new EventSubscription<>(module, "stream", new EventHandler<Ping>()
        {
            @Override
            public void onEvent(Ping event)
            {
                // The exception leaves the handler uncaught; the test expects the bus to post an
                // UncaughtExceptionInfo holding this same object and the subscription's thread.
                throw failure;
            }
        }));

        bus.post(new Ping());

        UncaughtExceptionInfo info = failures.poll(5, TimeUnit.SECONDS);
        assertSame(failure, info.getThrowable());
        assertSame(module, info.getExecutionThread());
    }

    /** A tracker that adds "foreground", "background" or its errors to the given queue. */
    private ActivityLifecycleTracker trackerInto(final BlockingQueue<String> states)
    {
        // The handler turns any tracker error into a queue entry beginning with "error", so an
        // unexpected failure shows up as a mismatched poll result instead of being lost.
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(context, new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread t, Throwable e)
            {
                states.add("error " + e);
            }
        });
        tracker.setListener(new ActivityLifecycleTracker.Listener()
        {
            @Override
            public void onForeground()
            {
                states.add("foreground");
            }

            @Override
            public void onBackground()
            {
                states.add("background");
            }
        });
        return tracker;
    }

    @Test
    public void theTrackerReportsBackgroundAfterAPauseAndForegroundOnResume() throws Exception
    {
        final BlockingQueue<String> states = new LinkedBlockingQueue<>();
        ActivityLifecycleTracker tracker = trackerInto(states);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        // setup has already taken the activity to resumed, so this pause is the first transition
        // the tracker reports.
        activity.pause();
        assertEquals("background", states.poll(5, TimeUnit.SECONDS));
        assertEquals(true, tracker.isInBackground());

        activity.resume();
        assertEquals("foreground", states.poll(5, TimeUnit.SECONDS));
        assertEquals(false, tracker.isInBackground());
    }

    @Test
    public void aPauseRightAfterAResumeStillReportsBackground() throws Exception
    {
        final BlockingQueue<String> states = new LinkedBlockingQueue<>();
        ActivityLifecycleTracker tracker = trackerInto(states);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        // The lifecycle thread is still busy when the activity pauses, resumes and pauses again.
        final CountDownLatch busy = new CountDownLatch(1);
        // A task that blocks on the latch occupies the lifecycle pool, so the pause, resume and
        // pause below queue up behind it before any of them is handled.
        ThreadPools.getLifecyclePool().execute(() -> {
            try
            {
                busy.await();
            }
            catch (InterruptedException ignored)
            {
            }
        });
        activity.pause().resume().pause();
        // Releasing the latch lets the queued transitions run; the first state polled must be
        // background, matching the last pause, and isInBackground must agree.
        busy.countDown();

        assertEquals("background", states.poll(5, TimeUnit.SECONDS));
        assertEquals(true, tracker.isInBackground());
    }
}
