/*
 * Drives a periodic background check of RequirementsProvider results and writes a developer log
 * table built by RequirementsTableBuilder and TextTables. start schedules checkRequirements, which
 * compares the new list with lastStatuses, logs on change, and calls stop once the relevant
 * requirements hold. The running flag guards start and stop, so at most one scheduled task exists
 * at a time.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.engagement.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every TIMEOUT_MS checks the requirements in the background, logs a table when they change, and
 * stops once all required ones are satisfied.
 */
public class RequirementsDiagnostics implements Diagnostics {

    public RequirementsProvider requirementsProvider;
    public RequirementsTableBuilder reporter;

    /**
     * Used as both the first delay and the period: with 30 seconds, the first check runs 30
     * seconds after start and then every 30 seconds.
     */
    @VisibleForTesting
    public static long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    /**
     * Repeated starts schedule only one task, and stop cancels only when running. Because stop
     * resets the flag, start can schedule again later.
     */
    @VisibleForTesting
    public AtomicBoolean running;
    /**
     * Starts empty, so the first non-empty result counts as a change and gets logged.
     */
    @VisibleForTesting
    public List<RequirementStatus> lastStatuses;
    /**
     * Set only by start and read by stop to cancel.
     */
    public TaskBuilder scheduledTask;

    public RequirementsDiagnostics(Context context,
                                   RequirementsProvider requirementsProvider,
                                   RequirementsTableBuilder reporter) {
        Preconditions.setContext(context);
        this.reporter = reporter;
        this.requirementsProvider = requirementsProvider;
        this.running = new AtomicBoolean(false);
        this.lastStatuses = new ArrayList<>();
    }

    @Override
    public void start() {
        if (running.compareAndSet(false, true)) {
            scheduledTask = TaskBuilder
                    .create()
                    .setExecutor(ThreadPools.background())
                    .setTask(new Runnable() {
                        @Override
                        public void run() {
                            checkRequirements();
                        }
                    })
                    .setDelay(TIMEOUT_MS)
                    .setPeriod(TIMEOUT_MS)
                    .execute();
        }
    }

    public void stop() {
        if (running.compareAndSet(true, false)) {
            scheduledTask.cancel();
        }
    }

    /**
     * Runs on the background pool. List equality relies on RequirementStatus.equals and on the
     * provider keeping a stable order. Any Throwable is caught and logged as a warning, so it does
     * not escape the scheduled run.
     */
    private void checkRequirements() {
        try {
            List<RequirementStatus> statuses = requirementsProvider.getRequirements();
            if (!lastStatuses.equals(statuses)) {
                lastStatuses = statuses;
                logStatusChanges();
            }
            if (allRequirementsSatisfied()) {
                // Called from inside the scheduled task itself, cancelling any further runs.
                stop();
                DevLogger.i("All In Loco Engage requirements satisfied. Stopping diagnostics.");
            }
        } catch (Throwable throwable) {
            DevLogger.w("Failed to verify requirements: " + throwable);
        }
    }

    /**
     * Every status except type 7 must be satisfied; an empty list counts as satisfied.
     */
    private boolean allRequirementsSatisfied() {
        boolean shouldStop = true;
        for (RequirementStatus requirement : lastStatuses) {
            // Requirement type 7 (device data) is not needed to stop the diagnostics
            if (requirement.getRequirementType() == 7) {
                continue;
            }
            if (!shouldStop || !requirement.isSatisfied()) {
                shouldStop = false;
            }
        }
        return shouldStop;
    }

    private void logStatusChanges() {
        String report = buildReport(lastStatuses);
        if (report == null) {
            return;
        }
        DevLogger.i(report);
    }

    /**
     * The table title comes from a string resource, so it follows the device locale.
     */
    private String buildReport(List<RequirementStatus> statuses) {
        String[][] diagnosticData = reporter.build(
                Preconditions.getContext(), statuses);
        return TextTables.format(
                Preconditions.getContext()
                        .getResources()
                        .getString(R.string.ilm_diagnostic_table_title),
                diagnosticData);
    }

}
