package com.nornera.android.core.private_;

/**
 * What RequestExecutor needs from a request: how to build and perform it, whether and how it
 * authenticates, and how to read its response.
 */
public interface Assignment<T>
{
    /**
     * @return the callback that obtains the access token, or null
     */
    TaskCallback<?> getCallback();

    boolean requiresAuthentication();

    /**
     * @return the request as built, before it is performed
     */
    TaskResult getConfiguration();

    /**
     * Sends the request and returns it with the server's answer.
     */
    TaskResult perform();

    ResponseErrorParser getOptions();

    T parse(byte[] body) throws Exception;

    void reportEvent(CommunicationEvent event);

    /**
     * Drops the built request so that the next perform builds it again, with a fresh token.
     */
    void reset();
}
