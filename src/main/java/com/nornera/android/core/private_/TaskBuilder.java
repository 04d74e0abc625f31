/*
 * Chained setters configure the work, then execute() schedules one wrapper that calls runOnce. The
 * cancelled flag is volatile because cancel() writes it on the caller's thread while worker
 * threads read it. It is checked before the work and again before the success callback. So
 * cancel() skips work that has not started and suppresses the callback of work already running.
 */
package com.nornera.android.core.private_;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task, or a supplier whose result goes to a success callback, on an executor: at once,
 * after a delay, or repeatedly with a period. Errors go to the error callback, else to the
 * exception handler. The built task is its own handle: cancel() stops it.
 */
public final class TaskBuilder
{
    public Executor executor;
    public Runnable task;
    public TaskSupplier<?> supplier;
    public TaskSuccessCallback<Object> successCallback;
    public ErrorCallback errorCallback;
    public Thread.UncaughtExceptionHandler exceptionHandler;
    public long delayMillis;
    public long periodMillis;
    public volatile boolean cancelled;
    public Future<?> future;

    private TaskBuilder()
    {
    }

    public static TaskBuilder create()
    {
        return new TaskBuilder();
    }

    public TaskBuilder setExecutor(Executor executor)
    {
        this.executor = executor;
        return this;
    }

    public TaskBuilder setTask(Runnable task)
    {
        this.task = task;
        return this;
    }

    public <T> TaskBuilder setSupplier(TaskSupplier<T> supplier)
    {
        this.supplier = supplier;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> TaskBuilder setSuccessCallback(TaskSuccessCallback<T> successCallback)
    {
        this.successCallback = (TaskSuccessCallback<Object>) successCallback;
        return this;
    }

    public TaskBuilder setErrorCallback(ErrorCallback errorCallback)
    {
        this.errorCallback = errorCallback;
        return this;
    }

    public TaskBuilder setExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler)
    {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    public TaskBuilder setDelay(long delayMillis)
    {
        this.delayMillis = delayMillis;
        return this;
    }

    public TaskBuilder setPeriod(long periodMillis)
    {
        this.periodMillis = periodMillis;
        return this;
    }

    public TaskBuilder execute()
    {
        final Runnable body = new Runnable()
        {
            @Override
            public void run()
            {
                runOnce();
            }
        };
        // With no executor set, work runs on the shared background pool.
        final Executor target = executor != null ? executor : ThreadPools.background();
        // Timing needs a ScheduledExecutorService: the target itself when it is one, otherwise the
        // shared timer.
        ScheduledExecutorService timer = target instanceof ScheduledExecutorService
                ? (ScheduledExecutorService) target : ThreadPools.timer();
        // When the timer is not the target, the timer only hands the body to the target, so the
        // work still runs on the chosen executor. For example, a main-thread executor gets a
        // delayed task posted to it once the delay ends.
        Runnable scheduled = target == timer ? body : new Runnable()
        {
            @Override
            public void run()
            {
                target.execute(body);
            }
        };
        // A period wins over a delay. Period 1000 with delay 0 runs at once and then every second;
        // a delay alone runs once. With neither, the body runs at once and no future is kept, so
        // cancel() can only set the flag.
        if (periodMillis > 0)
        {
            future = timer.scheduleAtFixedRate(scheduled, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
        }
        else if (delayMillis > 0)
        {
            future = timer.schedule(scheduled, delayMillis, TimeUnit.MILLISECONDS);
        }
        else
        {
            target.execute(body);
        }
        return this;
    }

    /**
     * Throwables from the supplier, the task or the success callback all reach the same catch
     * block.
     */
    private void runOnce()
    {
        if (cancelled)
        {
            return;
        }
        try
        {
            if (supplier != null)
            {
                Object result = supplier.get();
                // Checked again because cancel() may have been called while the supplier was
                // running.
                if (successCallback != null && !cancelled)
                {
                    successCallback.onSuccess(result);
                }
            }
            else if (task != null)
            {
                task.run();
            }
        }
        catch (Throwable t)
        {
            // If the error callback itself throws, that new throwable replaces the original and
            // goes to the exception handler. With neither handler set, the error is dropped.
            if (errorCallback != null)
            {
                try
                {
                    errorCallback.onError(t);
                    return;
                }
                catch (Throwable callbackError)
                {
                    t = callbackError;
                }
            }
            if (exceptionHandler != null)
            {
                exceptionHandler.uncaughtException(Thread.currentThread(), t);
            }
        }
    }

    public void cancel()
    {
        cancelled = true;
        if (future != null)
        {
            // Passing false leaves a run already in progress uninterrupted; the flag still stops
            // its success callback.
            future.cancel(false);
        }
    }

    public boolean isCancelled()
    {
        return cancelled;
    }
}
