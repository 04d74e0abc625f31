package com.nornera.android.core.private_;

/**
 * Stops queued work, such as an enqueued request.
 */
public abstract class Cancellable
{
    public abstract void cancel();

    public static Cancellable from(final RequestExecutor.Request<?> request)
    {
        return new Cancellable()
        {
            @Override
            public void cancel()
            {
                request.cancel();
            }
        };
    }
}
