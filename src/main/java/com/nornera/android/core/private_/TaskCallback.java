package com.nornera.android.core.private_;

/**
 * Subclasses supply success and result handling plus the Authentication returned by getConfig.
 */
public abstract class TaskCallback<T> extends BaseResult<T>
{
    public abstract void onSuccess(T value);
    public abstract void onResult(TaskResult result);
    public abstract Authentication getConfig();

    /**
     * A new token can be asked for only with the client id and secret at hand.
     */
    public boolean canReauthenticate()
    {
        Authentication authentication = getConfig();
        return authentication != null && authentication.hasCredentials();
    }
}
