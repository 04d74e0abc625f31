/*
 * Sends ProcessedData payloads as HTTP requests, implementing Requestor<byte[]>. send wraps the
 * payload in an anonymous BaseResult whose createTaskResult builds the body, headers and
 * authentication. It then enqueues that task with RequestExecutor and forwards the outcome to the
 * caller's callback when one is given. Error responses also go to an optional ResponseListener.
 * DataRequestorBuilder only carries the settings: it checks nothing, leaves the response listener
 * null and turns authentication on by default.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;

import java.util.HashMap;

public class DataRequestor
    implements Requestor<byte[]>
{
    public static final String LOG_TAG = LogTags.getTag(DataRequestor.class);

    /**
     * Handed to every BaseResult that send creates.
     */
    public final ResponseErrorParser errorParser;
    /**
     * May be null; error responses are then not forwarded anywhere.
     */
    public final ResponseListener responseListener;
    /**
     * May be null; no authenticate call is made then.
     */
    public final Authenticator authenticator;
    public final Credentials credentials;
    /**
     * Applied to every request task through setAuthenticate.
     */
    public boolean shouldAuthenticate;

    @VisibleForTesting
    public DataRequestor(DataRequestorBuilder builder)
    {
        // The builder's context goes to Preconditions first; the request task and the error path
        // read their context back through Preconditions.getContext.
        Preconditions.setContext(DataRequestorBuilder.getContext(builder));
        this.errorParser = DataRequestorBuilder.getErrorParser(builder);
        this.responseListener = DataRequestorBuilder.getResponseListener(builder);
        this.authenticator = DataRequestorBuilder.getAuthenticator(builder);
        this.credentials = DataRequestorBuilder.getCredentials(builder);
        this.shouldAuthenticate = DataRequestorBuilder.getShouldAuthenticate(builder);
    }

    @Override
    public void send(final ProcessedData processedData, final Request service, final Callback<byte[]> callback)
    {
        RequestTask requestTask = new BaseResult<byte[]>(errorParser) {

            @Override
            public void onError(final Response response)
            {
                if (responseListener != null)
                {
                    responseListener.onResponse(Preconditions.getContext(), response);
                }
            }

            @Override
            public byte[] parse(byte[] jsonString)
            {
                // The response body is returned unchanged, because toBytes returns its argument.
                return toBytes(jsonString);
            }

            @Override
            public TaskResult createTaskResult()
            {
                final TaskResult taskResult = new TaskResult(Preconditions.getContext(), service);
                taskResult.setBody(processedData.getBytes());
                HashMap<String, String> headers = new HashMap<>();

                // Only JSON and text payloads get a JSON Content-Type; binary and none types get
                // no Content-Type header here.
                if (processedData.getType() == ProcessedData.TYPE_JSON || processedData.getType() == ProcessedData.TYPE_TEXT)
                {
                    headers.put("Content-Type", "application/json");
                }

                // Gzip headers are added only when the flags equal FLAG_GZIP; FLAG_PLAIN adds
                // none.
                if (processedData.getFlags() == ProcessedData.FLAG_GZIP)
                {
                    headers.putAll(HttpHeaders.gzipHeaders());
                }
                taskResult.setHeaders(headers);
                // Authentication is applied after setHeaders, and only when an authenticator
                // exists and reports that auth is required.
                if (authenticator != null && authenticator.isAuthRequired())
                {
                    authenticator.authenticate(taskResult, credentials);
                }

                return taskResult;
            }

            public byte[] toBytes(byte[] jsonString)
            {
                return jsonString;
            }
        };

        requestTask.setAuthenticate(shouldAuthenticate);

        // The caller's callback may be null; the result is then dropped.
        RequestExecutor.enqueue(requestTask, new Callback<byte[]>() {

            @Override
            public void onSuccess(byte[] bytes)
            {
                if (callback != null)
                {
                    callback.onSuccess(bytes);
                }
            }

            @Override
            public void onError(SdkException error)
            {
                if (callback != null)
                {
                    callback.onError(error);
                }
            }
        });
    }

    public static class DataRequestorBuilder
    {
        public Context context;
        public ResponseErrorParser errorParser;
        public Authenticator authenticator;
        public Credentials credentials;
        public ResponseListener responseListener = null;
        /**
         * Defaults: no response listener and authentication on.
         */
        public boolean shouldAuthenticate = true;

        public static Context getContext(DataRequestorBuilder builder)
        {
            return builder.context;
        }

        public static ResponseErrorParser getErrorParser(DataRequestorBuilder builder)
        {
            return builder.errorParser;
        }

        public static ResponseListener getResponseListener(DataRequestorBuilder builder)
        {
            return builder.responseListener;
        }

        public static Authenticator getAuthenticator(DataRequestorBuilder builder)
        {
            return builder.authenticator;
        }

        public static Credentials getCredentials(DataRequestorBuilder builder)
        {
            return builder.credentials;
        }

        public static boolean getShouldAuthenticate(DataRequestorBuilder builder)
        {
            return builder.shouldAuthenticate;
        }

        /**
         * Needed for the {@link Preconditions}.
         *
         * @param context the context
         */
        public DataRequestorBuilder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        /**
         * Set the parser for the possible error responses.
         *
         * @param errorParser the parser.
         */
        public DataRequestorBuilder setErrorParser(ResponseErrorParser errorParser)
        {
            this.errorParser = errorParser;
            return this;
        }

        /**
         * Set the authenticator to auth the requests.
         *
         * @param authenticator the authenticator
         */
        public DataRequestorBuilder setAuthenticator(Authenticator authenticator)
        {
            this.authenticator = authenticator;
            return this;
        }

        /**
         * Set the default response listener.
         *
         * @param responseListener the ResponseListener.
         */
        public DataRequestorBuilder setResponseListener(ResponseListener responseListener)
        {
            this.responseListener = responseListener;
            return this;
        }

        /**
         * Set the credentials
         *
         * @param credentials the instance.
         */
        public DataRequestorBuilder setCredentials(Credentials credentials)
        {
            this.credentials = credentials;
            return this;
        }

        /**
         * Enable/disable the authentication of the requests.
         * @param shouldAuthenticate true if it should try to authenticate
         * @return this builder
         */
        public DataRequestorBuilder setShouldAuthenticate(boolean shouldAuthenticate)
        {
            this.shouldAuthenticate = shouldAuthenticate;
            return this;
        }

        /**
         * No field is checked; anything unset stays null.
         */
        public DataRequestor build()
        {
            return new DataRequestor(this);
        }
    }
}
