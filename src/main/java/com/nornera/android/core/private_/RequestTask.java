/*
 * Builds the request's TaskResult lazily through createTaskResult, caches it, and in perform sends
 * the cached TaskResult after an optional connectivity check. The token is read from the
 * callback's Authentication only while building, so a token obtained later reaches the request
 * only after reset clears the cache. getConfiguration and reset share the instance lock, so a
 * reset cannot interleave with a build.
 */
package com.nornera.android.core.private_;

import lombok.SneakyThrows;

/**
 * A request that builds its TaskResult once, adds the bearer token of its callback's
 * Authentication when it authenticates, and sends it.
 */
public abstract class RequestTask<T> implements Assignment<T>
{
    public TaskCallback<?> callback;
    public boolean authenticate = true;
    public boolean connectivityCheckEnabled;
    public TaskResult configuration;

    public abstract TaskResult createTaskResult() throws Exception;

    public void setAuthenticate(boolean authenticate)
    {
        this.authenticate = authenticate;
    }

    public void setCallback(TaskCallback<?> callback)
    {
        this.callback = callback;
    }

    /**
     * When enabled, the request fails with NoNetworkException instead of being sent while the
     * device has no network.
     */
    public void setConnectivityCheckEnabled(boolean connectivityCheckEnabled)
    {
        this.connectivityCheckEnabled = connectivityCheckEnabled;
    }

    @Override
    public TaskCallback<?> getCallback()
    {
        return callback;
    }

    @Override
    public boolean requiresAuthentication()
    {
        // Without a callback there is no Authentication to read, so the request goes out without a
        // bearer header even when authenticate is true.
        return authenticate && callback != null;
    }

    /**
     * SneakyThrows rethrows a checked exception from createTaskResult without declaring it, so
     * callers get it unwrapped.
     */
    @Override
    @SneakyThrows
    public synchronized TaskResult getConfiguration()
    {
        if (configuration == null)
        {
            configuration = createTaskResult();
            Authentication authentication = requiresAuthentication() ? callback.getConfig() : null;
            if (authentication != null && authentication.hasAccessToken())
            {
                configuration.addHeader("Authorization", "Bearer " + authentication.getAccessToken());
            }
        }
        return configuration;
    }

    @Override
    @SneakyThrows
    public TaskResult perform()
    {
        TaskResult result = getConfiguration();
        if (connectivityCheckEnabled)
        {
            // Runs before execute and uses the TaskResult's own context.
            NetworkConnectivity.ensureConnected(result.context);
        }
        result.execute();
        return result;
    }

    @Override
    public synchronized void reset()
    {
        // The next getConfiguration builds a fresh TaskResult and reads the token again.
        configuration = null;
    }
}
