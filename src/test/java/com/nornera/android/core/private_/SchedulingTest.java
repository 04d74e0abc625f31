/*
 * Tests the scheduling pieces: RepeatingTimer ticking and cancelling, WakeUpManager spacing
 * wake-ups from a stored history, and HybridTaskScheduler choosing between alarms and jobs.
 * Robolectric's shadows of AlarmManager and JobScheduler let the tests read back what was
 * scheduled. The request helper builds the same daily ScheduleRequest each time, so isScheduledFor
 * can compare a fresh copy with what was scheduled.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;
import com.nornera.android.core.schedulers.jobscheduler.JobSchedulerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest
{
    /**
     * A receiver that does nothing; it exists only so the schedule request has a receiver class to
     * name.
     */
    public static class WakeUpReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
        }
    }

    private Context context;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
    }

    @Test
    public void aRepeatingTimerTicksUntilCancelled() throws Exception
    {
        final BlockingQueue<Long> ticks = new LinkedBlockingQueue<>();
        RepeatingTimer timer = new RepeatingTimer(RepeatingTimer.NO_TIME, 100, new TickListener()
        {
            @Override
            public void onTick(long now)
            {
                ticks.add(now);
            }

            @Override
            public void onError(Throwable error)
            {
            }
        });
        timer.start();
        // Two ticks, each within 5 seconds, show that the timer repeats and does not fire just
        // once.
        assertNotNull(ticks.poll(5, TimeUnit.SECONDS));
        assertNotNull(ticks.poll(5, TimeUnit.SECONDS));

        timer.cancel();
        // The 150 ms pause lets a tick already under way finish, and clearing afterwards drops it,
        // so the 300 ms poll sees only ticks that came after the cancel.
        Thread.sleep(150);
        ticks.clear();
        assertEquals(null, ticks.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void wakeUpsAreSpreadOnceAnHourHoldsTooMany()
    {
        SharedPreferencesManager.reset(context);
        // Times are built from the window size: one wake-up two windows back, which lies outside
        // the window, then MAX_WAKE_UPS more at one-minute steps up to a minute before now, which
        // fills the most recent window.
        long now = 10 * WakeUpManager.WINDOW_MILLIS;
        java.util.Queue<Long> wakeUps = new java.util.LinkedList<>();
        wakeUps.add(now - 2 * WakeUpManager.WINDOW_MILLIS);
        for (int i = WakeUpManager.MAX_WAKE_UPS; i > 0; i--)
        {
            wakeUps.add(now - i * 60000L);
        }
        WakeUpStore store = new WakeUpStore(context);
        store.saveQueue(wakeUps);

        WakeUpManager manager = new WakeUpManager(context, new WakeUpStore(context));

        // The oldest recent wake-up sits MAX_WAKE_UPS minutes before now; the next wake-up is
        // expected one window after it plus SPREAD_MILLIS.
        long oldestRecent = now - WakeUpManager.MAX_WAKE_UPS * 60000L;
        assertEquals(oldestRecent + WakeUpManager.WINDOW_MILLIS + WakeUpManager.SPREAD_MILLIS,
                manager.nextWakeUpTime(now));
        // One full window later every stored time is more than a window old, so the requested time
        // is expected back unchanged.
        assertEquals(now + WakeUpManager.WINDOW_MILLIS, manager.nextWakeUpTime(now + WakeUpManager.WINDOW_MILLIS));
    }

    private ScheduleRequest request()
    {
        // The interval is one day, the flex is one hour and the first run comes after one day; the
        // id is the key that cancel and isScheduled use.
        return new ScheduleRequest.Builder()
                .setId(823745845)
                .setName("daily")
                .setAction("com.nornera.android.test.WAKE_UP")
                .setInterval(TimeUnit.DAYS.toMillis(1))
                .setFlexInterval(TimeUnit.HOURS.toMillis(1))
                .setInitialDelay(TimeUnit.DAYS.toMillis(1))
                .setReceiverClass(WakeUpReceiver.class)
                .setJobServiceClass(android.app.job.JobService.class)
                .build();
    }

    @Test
    public void withoutJobSchedulingAnAlarmIsSet()
    {
        HybridTaskScheduler scheduler = new HybridTaskScheduler(context, new JobSchedulerManager(context),
                new AlarmSchedulerManager(context));

        // A new scheduler has job scheduling off, so the request is expected to become a single
        // repeating alarm with the one-day interval.
        scheduler.schedule(request());

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(TimeUnit.DAYS.toMillis(1), shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        assertTrue(scheduler.isScheduledFor(request()));

        scheduler.cancel(823745845);

        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertFalse(scheduler.isScheduled(823745845));
    }

    @Test
    public void withJobSchedulingAJobIsScheduledAndAlarmsAreDropped()
    {
        HybridTaskScheduler scheduler = new HybridTaskScheduler(context, new JobSchedulerManager(context),
                new AlarmSchedulerManager(context));
        // Scheduling first with jobs off sets an alarm; turning jobs on, scheduling again and
        // refreshing should move the task to the job scheduler and remove the alarm.
        scheduler.schedule(request());
        scheduler.setJobSchedulerEnabled(true);

        scheduler.schedule(request());
        scheduler.refresh();

        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // There must be exactly one pending job, under the request's id and with the one-day
        // interval.
        assertEquals(1, jobs.getAllPendingJobs().size());
        assertEquals(TimeUnit.DAYS.toMillis(1), jobs.getPendingJob(823745845).getIntervalMillis());
        assertTrue(scheduler.isScheduledFor(request()));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
