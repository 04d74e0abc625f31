package com.nornera.android.core.private_;

/**
 * Subclasses supply success and result handling plus the Authentication returned by getConfig.
 */
public abstract class TaskCallback<T> extends BaseResult<T>
{
    public abstract void onSuccess(T value);
    public abstract void onResult(TaskResult result);
    public abstract Authentication getConfig();
}
