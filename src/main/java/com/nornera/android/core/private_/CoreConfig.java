/*
 * Holds a server timestamp and three switches: request signing, connectivity check and job
 * scheduler. A config is built either from the DEFAULT_ statics or from a Builder whose null
 * fields fall back to them. Those statics are not final, so a config gets the values current when
 * it is constructed. equals() requires the exact class and compares all four fields, and
 * hashCode() mixes the same four.
 */
package com.nornera.android.core.private_;

public class CoreConfig
{
    public static long DEFAULT_SERVER_TIMESTAMP = 0L;

    public static boolean DEFAULT_REQUEST_SIGNING_ENABLED = true;
    public static boolean DEFAULT_CONNECTIVITY_CHECK_ENABLED = true;
    public static boolean DEFAULT_JOB_SCHEDULER_ENABLED = false;

    public long serverTimestamp;

    public boolean requestSigningEnabled;
    public boolean connectivityCheckEnabled;
    public boolean jobSchedulerEnabled;

    /**
     * Example: new Builder().setJobSchedulerEnabled(true).build() gives serverTimestamp 0, request
     * signing true, connectivity check true and job scheduler true.
     */
    public CoreConfig(Builder builder)
    {
        serverTimestamp = builder.serverTimestamp != null
                ? builder.serverTimestamp
                : DEFAULT_SERVER_TIMESTAMP;

        requestSigningEnabled = builder.requestSigningEnabled != null
                ? builder.requestSigningEnabled
                : DEFAULT_REQUEST_SIGNING_ENABLED;

        connectivityCheckEnabled = builder.connectivityCheckEnabled != null
                ? builder.connectivityCheckEnabled
                : DEFAULT_CONNECTIVITY_CHECK_ENABLED;
        jobSchedulerEnabled = builder.jobSchedulerEnabled != null
                ? builder.jobSchedulerEnabled
                : DEFAULT_JOB_SCHEDULER_ENABLED;
    }

    /**
     * Matches new Builder().build() field for field, so the two compare equal.
     */
    public CoreConfig()
    {
        serverTimestamp = DEFAULT_SERVER_TIMESTAMP;

        requestSigningEnabled = DEFAULT_REQUEST_SIGNING_ENABLED;
        connectivityCheckEnabled = DEFAULT_CONNECTIVITY_CHECK_ENABLED;
        jobSchedulerEnabled = DEFAULT_JOB_SCHEDULER_ENABLED;
    }

    public long getServerTimestamp()
    {
        return serverTimestamp;
    }

    public boolean isConnectivityCheckEnabled()
    {
        return connectivityCheckEnabled;
    }

    public boolean isRequestSigningEnabled()
    {
        return requestSigningEnabled;
    }

    public boolean isJobSchedulerEnabled()
    {
        return jobSchedulerEnabled;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class match, so a subclass instance is never equal to a CoreConfig.
        if (o == null || CoreConfig.class != o.getClass())
        {
            return false;
        }

        CoreConfig that = (CoreConfig) o;

        if (serverTimestamp != that.serverTimestamp)
        {
            return false;
        }
        if (requestSigningEnabled != that.requestSigningEnabled)
        {
            return false;
        }
        if (connectivityCheckEnabled != that.connectivityCheckEnabled)
        {
            return false;
        }
        return jobSchedulerEnabled == that.jobSchedulerEnabled;

    }

    @Override
    public int hashCode()
    {
        // XORs the two halves of the 64-bit timestamp into 32 bits. Each boolean then adds 1 or 0
        // after a multiply by 31.
        int result = (int) (serverTimestamp ^ (serverTimestamp >>> 32));
        result = 31 * result + (requestSigningEnabled ? 1 : 0);
        result = 31 * result + (connectivityCheckEnabled ? 1 : 0);
        return 31 * result + (jobSchedulerEnabled ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return "CoreConfig{" +
                "serverTimestamp=" + serverTimestamp +
                ", requestSigningEnabled=" + requestSigningEnabled +
                ", connectivityCheckEnabled=" + connectivityCheckEnabled +
                ", jobSchedulerEnabled=" + jobSchedulerEnabled +
                '}';
    }

    public static class Builder
    {
        /**
         * Null means unset and takes the default in the CoreConfig constructor. The setters accept
         * null, which clears a value set earlier.
         */
        public Long serverTimestamp;

        public Boolean requestSigningEnabled;
        public Boolean connectivityCheckEnabled;
        public Boolean jobSchedulerEnabled;

        public Builder setServerTimestamp(Long serverTimestamp)
        {
            this.serverTimestamp = serverTimestamp;
            return this;
        }

        public Builder setConnectivityCheckEnabled(Boolean connectivityCheckEnabled)
        {
            this.connectivityCheckEnabled = connectivityCheckEnabled;
            return this;
        }

        public Builder setJobSchedulerEnabled(Boolean jobSchedulerEnabled)
        {
            this.jobSchedulerEnabled = jobSchedulerEnabled;
            return this;
        }

        public Builder setRequestSigningEnabled(Boolean requestSigningEnabled)
        {
            this.requestSigningEnabled = requestSigningEnabled;
            return this;
        }

        /**
         * Each call builds a new CoreConfig from the builder's current values.
         */
        public CoreConfig build()
        {
            return new CoreConfig(this);
        }
    }
}
