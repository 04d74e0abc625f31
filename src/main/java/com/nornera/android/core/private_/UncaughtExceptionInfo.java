/*
 * Holds the thread, throwable and ExecutionThread of an uncaught exception as an Event. Equality
 * and hashing cover all three fields, handle nulls and require the exact same class, so subclass
 * instances never compare equal.
 */
package com.nornera.android.core.private_;

import com.nornera.android.core.ExecutionThread;

public class UncaughtExceptionInfo implements Event
{
    public Thread thread;
    public Throwable throwable;
    public ExecutionThread executionThread;

    public UncaughtExceptionInfo(Thread thread, Throwable throwable, ExecutionThread executionThread)
    {
        this.thread = thread;
        this.throwable = throwable;
        this.executionThread = executionThread;
    }

    public Thread getThread()
    {
        return thread;
    }

    public Throwable getThrowable()
    {
        return throwable;
    }

    public ExecutionThread getExecutionThread()
    {
        return executionThread;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || UncaughtExceptionInfo.class != o.getClass()) return false;

        UncaughtExceptionInfo that = (UncaughtExceptionInfo) o;

        // Thread and Throwable keep Object's equals, so these two fields match only when they are
        // the same instances.
        if (thread != null ? !thread.equals(that.thread) : that.thread != null) return false;
        if (throwable != null ? !throwable.equals(that.throwable) : that.throwable != null)
            return false;
        return executionThread != null ? executionThread.equals(that.executionThread) : that.executionThread == null;

    }

    @Override
    public int hashCode()
    {
        // Combines the same three fields that equals compares with the 31 multiplier, so equal
        // objects hash alike.
        int result = thread != null ? thread.hashCode() : 0;
        result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
        result = 31 * result + (executionThread != null ? executionThread.hashCode() : 0);
        return result;
    }
}
