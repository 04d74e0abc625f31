package com.nornera.android.core.private_;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.util.Validator;

import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Enqueues and executes async requests
 */
public final class RequestExecutor
{
    /**
     * Enqueues an async request
     *
     * @param assign   the request assignment on how to perform and handle the request
     * @param callback the callback for its results
     * @param <T>      The result type from the request
     * @return returns the request object enqueued
     */
    public static <T> Request<T> enqueue(Assignment<T> assign, RequestCallback<T> callback)
    {
        return enqueueAsync(assign, callback, 0L, false);
    }

    /**
     * Enqueues an async request with a time given in any unit
     *
     * @param assign   the request assignment on how to perform and handle  the request
     * @param callback the callback for its results
     * @param duration the time passed on to the task, converted to milliseconds
     * @param timeUnit the duration unit
     * @param <T>      The result type from the request
     * @return returns the request object enqueued
     */
    public static <T> Request<T> enqueueWithTimeout(Assignment<T> assign, RequestCallback<T> callback, long duration,
                                             TimeUnit timeUnit)
    {
        // For example, 2 SECONDS becomes 2000, which is passed on as the task delay.
        long millis = duration;
        if (timeUnit != TimeUnit.MILLISECONDS) millis = timeUnit.toMillis(duration);
        return enqueueWithDelay(assign, callback, millis);
    }

    /**
     * Enqueues an async request with the given time in milliseconds
     *
     * @param assign      the request assignment on how to perform and handle the request
     * @param callback    the callback for its results
     * @param delayMillis the time passed on to the task
     * @param <T>         The result type from the request
     * @return returns the request object enqueued
     */
    public static <T> Request<T> enqueueWithDelay(Assignment<T> assign, RequestCallback<T> callback,
                                           long delayMillis)
    {
        return enqueueAsync(assign, callback, delayMillis, false);
    }

    /**
     * Enqueues an async request on the immediate pool
     *
     * @param assign   the request assignment on how to perform and handle the request
     * @param callback the callback for its results
     * @param <T>      the result type from the request
     * @return returns the request object enqueued
     */
    public static <T> Request<T> enqueueImmediate(Assignment<T> assign, RequestCallback<T> callback)
    {
        return enqueueAsync(assign, callback, 0L, true);
    }

    /**
     * Non-immediate requests go to the request pool. Callbacks fire only while the request is
     * active, so an inactive request completes silently. A null callback is allowed.
     */
    public static <T> Request<T> enqueueAsync(Assignment<T> assign, final RequestCallback<T> callback, long
            delayMillis, boolean immediate)
    {
        final Request request = new Request<T>(assign);
        request.setTask(TaskBuilder.create()
                .setExecutor(immediate ? ThreadPools.getImmediatePool() : ThreadPools.getRequestPool())
                .setSupplier(new TaskSupplier<T>()
                {
                    @Override
                    public T get()
                    {
                        return (T) execute(request);
                    }
                })
                .setSuccessCallback(new TaskSuccessCallback<T>()
                {
                    @Override
                    public void onSuccess(T result)
                    {
                        if (request.isActive() && callback != null)
                            callback.onSuccess(result);
                    }
                })
                .setErrorCallback(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable caught)
                    {
                        // Every failure is mapped through classifyError first, so callbacks only
                        // ever receive SdkException types.
                        SdkException exception = toCommunicationError(caught);

                        if (request.isActive() && callback != null) callback.onError(exception);
                    }
                })
                .setDelay(delayMillis)
                .execute());

        return request;
    }

    public static Object execute(Request request)
    {
        return performRequest(request);
    }

    /**
     * Performs the request. When the assignment requires authentication and the callback's
     * access token is empty, or the response asks for it, the callback is reauthenticated
     * first and the request is performed again.
     */
    @SneakyThrows
    public static <T> T performRequest(Request<T> request)
    {
        // Each retry after reauthentication is a new call with its own start time, so the reported
        // duration covers only the last attempt.
        final long starting = SystemClock.elapsedRealtime();

        long elapsedMillis;
        NetworkInfo networkInfo;
        Response response;

        TaskResult taskResult;
        try
        {
            // Start request
            request.start();

            TaskCallback<?> callback = request.getAssignment().getCallback();

            // When the access token is null or empty, reauthentication runs before anything is
            // performed. The request then restarts from the top, including request.start().
            if (request.getAssignment().requiresAuthentication())
            {
                Authentication authentication = request.getAssignment().getCallback().getConfig();
                if (authentication != null && Validator.isNullOrEmpty(authentication.getAccessToken()))
                {
                    reauthenticate(callback, request);
                    return performRequest(request);
                }
            }

            // Perform the assignment
            taskResult = request.getAssignment().perform();

            if (callback != null)
            {
                callback.onResult(taskResult);
            }

            // Handle errors based on what happened on the assignment
            request.setResponseHolder(ResponseFactory.create(taskResult, request.getAssignment().getConfiguration(),
                    request.getAssignment().getOptions()));

            response = request.getResponseHolder().getResponse();

            // An unauthorized response is retried only when the callback allows reauthentication.
            // Otherwise it falls through and is reported like any other failure.
            if (response.isUnauthorized() && callback != null)
            {
                if (callback.canReauthenticate())
                {
                    reauthenticate(callback, request);
                    return performRequest(request);
                }
            }

            // Try to deserialize
            T result = null;

            if (response.isSuccessful())
            {
                // A parse failure invalidates the response holder and records
                // SdkUnhandledException as the response error, leaving result null.
                try
                {
                    result = request.getAssignment().parse(response.getBody());
                } catch (Throwable t){
                    request.getResponseHolder().invalidate();
                    response.setError(new SdkUnhandledException(t));
                }
            }

            elapsedMillis = SystemClock.elapsedRealtime() - starting;
            networkInfo = NetworkConnectivity.getActiveNetworkInfo(Preconditions.getContext());

            CommunicationEvent sdkCommunicationEvent = new CommunicationEvent.Builder()
                    .setResult(taskResult)
                    .setResponse(response)
                    .setDurationMillis(Long.valueOf(elapsedMillis))
                    .setTimestamp(System.currentTimeMillis())
                    .setNetwork(new NetworkDetails(networkInfo))
                    .build();

            // The event is reported before any error is thrown, so failed responses are reported
            // too.
            request.getAssignment().reportEvent(sdkCommunicationEvent);

            // Return result
            if (!response.isSuccessful())
                throw response.getError();

            return result;
        } catch (SdkException e)
        {
            // SdkExceptions pass through unchanged, and anything else is wrapped in
            // SdkUnhandledException. @SneakyThrows lets the response error be thrown without a
            // throws clause.
            throw e;
        } catch (Throwable t)
        {
            throw new SdkUnhandledException(t);
        }
    }

    /**
     * The order matters. The callback first gets the configuration and runs as its own request.
     * The original assignment is reset, and only then does the callback receive the result.
     * Exceptions from the nested request propagate to the caller.
     */
    public static <T> void reauthenticate(TaskCallback<T> timedOutCallback,
                                           Request<?> request)
    {
        // Perform a request on the callback itself, then deliver its result to it.
        timedOutCallback.onResult(request.getAssignment().getConfiguration());

        Request<T> newRequest = new Request<>(timedOutCallback);
        T result = (T) performRequest(newRequest);

        request.getAssignment().reset();
        timedOutCallback.onSuccess(result);
    }

    /**
     * Returns a JSON request callback
     *
     * @param context the application context
     * @param config  the credentials
     * @return the JSON request callback
     */
    public static TaskCallback<JSONObject> createJsonRequest(Context context, Authentication config)
    {
        return new JsonTaskCallback(context, config);
    }

    public static SdkException toCommunicationError(Throwable caught)
    {
        return classifyError(caught);
    }

    /**
     * Checks run in this order: pool rejection, then timeouts, then SdkException, then
     * ExecutionException. Timeouts become RequestTimeoutException without the cause. An
     * ExecutionException is unwrapped one level, and its cause is not checked for timeout types.
     */
    public static SdkException classifyError(Throwable caught)
    {
        if (caught instanceof RejectedExecutionException)
        {
            return new SdkException("Communication ThreadPool rejected " +
                    "request", caught);
        } else if ((caught instanceof TimeoutException)
                | (caught instanceof InterruptedException)
                | (caught instanceof SocketTimeoutException))
        {
            return new RequestTimeoutException("Request reached timeout");
        } else if (caught instanceof SdkException)
        {
            return (SdkException) caught;
        } else if (caught instanceof ExecutionException)
        {
            Throwable cause = caught.getCause();
            if (cause != null)
            {
                caught = cause;
            }
            // With no cause, the ExecutionException itself is wrapped.
            if (caught instanceof SdkException) return (SdkException) caught;
            else return new SdkUnhandledException(caught);
        } else
        {
            return new SdkUnhandledException(caught);
        }
    }

    /**
     * The handle of one enqueued request: its assignment, the task that runs it and the response
     * it got. Not the method + URL Request of this package, which the assignment's TaskResult
     * holds.
     */
    public static final class Request<T>
    {
        public final Assignment<T> assignment;
        public TaskBuilder task;
        public ResponseFactory responseHolder;
        public volatile TaskState state = TaskState.INACTIVE;

        public Request(Assignment<T> assignment)
        {
            this.assignment = assignment;
        }

        public Assignment<T> getAssignment()
        {
            return assignment;
        }

        public void setTask(TaskBuilder task)
        {
            this.task = task;
        }

        public void start()
        {
            if (state != TaskState.CANCELED)
            {
                state = TaskState.RUNNING;
            }
        }

        public boolean isActive()
        {
            return state != TaskState.CANCELED;
        }

        public void cancel()
        {
            state = TaskState.CANCELED;
            if (task != null)
            {
                task.cancel();
            }
        }

        public void setResponseHolder(ResponseFactory responseHolder)
        {
            this.responseHolder = responseHolder;
        }

        public ResponseFactory getResponseHolder()
        {
            return responseHolder;
        }
    }
}
