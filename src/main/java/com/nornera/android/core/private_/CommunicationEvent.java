/*
 * Records the outcome of one request in public fields, which the nested Builder fills and the
 * getters read back; nothing is checked or copied.
 */
package com.nornera.android.core.private_;

/**
 * What happened to one request: its exchange, response, duration, time and network.
 */
public class CommunicationEvent
{
    public TaskResult result;
    public Response response;
    /**
     * Boxed so the duration can be absent as null, unlike timestamp, which stays 0 when never set.
     */
    public Long durationMillis;
    public long timestamp;
    public NetworkDetails network;

    public TaskResult getResult()
    {
        return result;
    }

    public Response getResponse()
    {
        return response;
    }

    public Long getDurationMillis()
    {
        return durationMillis;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public NetworkDetails getNetwork()
    {
        return network;
    }

    public static class Builder
    {
        /**
         * The builder writes into this one instance and build returns it as is, so a setter called
         * after build changes the event already handed out, and building twice gives the same
         * object.
         */
        public final CommunicationEvent event = new CommunicationEvent();

        public Builder setResult(TaskResult result)
        {
            event.result = result;
            return this;
        }

        public Builder setResponse(Response response)
        {
            event.response = response;
            return this;
        }

        public Builder setDurationMillis(Long durationMillis)
        {
            event.durationMillis = durationMillis;
            return this;
        }

        public Builder setTimestamp(long timestamp)
        {
            event.timestamp = timestamp;
            return this;
        }

        public Builder setNetwork(NetworkDetails network)
        {
            event.network = network;
            return this;
        }

        public CommunicationEvent build()
        {
            return event;
        }
    }
}
