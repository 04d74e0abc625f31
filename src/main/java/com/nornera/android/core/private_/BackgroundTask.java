package com.nornera.android.core.private_;

/**
 * A unit of work handed to TaskBuilder.setTask.
 */
public abstract class BackgroundTask implements Runnable
{
}
