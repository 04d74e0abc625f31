/*
 * Models a start-up stage that outside code can enable, disable, start or abort, and that runs a
 * fixed sequence of overridable hooks. Subclasses override the empty hooks. execute checks
 * canExecute, which by default reads the enabled and aborted flags. Any Throwable from the hooks
 * inside the try goes to onError, which by default aborts the stage, so later execute calls return
 * at once. Dependencies are stored and returned, but execute neither runs nor checks them.
 */
package com.nornera.android.core;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A named part of the SDK's start-up. execute runs onPrepare, onExecute, then onExecuteSafely, only while the
 * part can execute, between onBeforeExecute and onAfterExecute, then onComplete when no error
 * came; an error aborts the part. A part can be enabled, disabled, started and aborted
 * from outside.
 */
public class ExecutionThread
{
    private final String name;
    private final List<ExecutionThread> dependencies;
    private volatile boolean enabled = true;
    private volatile boolean aborted;
    private volatile boolean started;

    public ExecutionThread(String name, ExecutionThread... dependencies)
    {
        this.name = name;
        // A null varargs array becomes an empty list, and either way callers of getDependencies
        // get a list they cannot modify.
        this.dependencies = dependencies == null ? Collections.<ExecutionThread>emptyList()
                : Collections.unmodifiableList(Arrays.asList(dependencies));
    }

    public String getName()
    {
        return name;
    }

    public List<ExecutionThread> getDependencies()
    {
        return dependencies;
    }

    public void execute(Context context, Object options)
    {
        if (!canExecute())
        {
            return;
        }
        // onBeforeExecute runs outside the try, so a Throwable from it reaches the caller directly
        // and does not abort the stage.
        onBeforeExecute();
        try
        {
            onPrepare(context, options);
            onExecute(context, options);
            onExecuteSafely(context, options);
            onAfterExecute();
            onComplete();
        }
        catch (Throwable e)
        {
            onError(e);
        }
    }

    public void onBeforeExecute()
    {
    }

    public void onAfterExecute()
    {
    }

    public void onComplete()
    {
    }

    public void onPrepare(Context context, Object options)
    {
    }

    public void onExecute(Context context, Object options)
    {
    }

    public void onExecuteSafely(Context context, Object options)
    {
    }

    public void onError(Throwable e)
    {
        abort();
    }

    public boolean canExecute()
    {
        return isEnabled();
    }

    public boolean isEnabled()
    {
        // No method clears aborted, so once abort has run, enable cannot make this true again.
        return enabled && !aborted;
    }

    public void enable()
    {
        enabled = true;
    }

    public void disable()
    {
        enabled = false;
    }

    public void start()
    {
        started = true;
    }

    public boolean isStarted()
    {
        return started;
    }

    public void abort()
    {
        aborted = true;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
