/*
 * Carries the settings a Logger reads: a store name and version, a tag copied into every record,
 * and the upload request. Builder collects them with chained setters. build copies the builder's
 * fields as they are at that moment, so later setter calls do not change a config already built.
 */
package com.nornera.android.core.log;

import com.nornera.android.core.private_.Request;

/**
 * Where a Logger keeps and sends its records: the store's name and version, the tag the records
 * carry, and the request that uploads them.
 */
public class LogConfig
{
    public final String name;
    public final String tag;
    public final int version;
    public final Request request;

    public LogConfig(Builder builder)
    {
        name = builder.name;
        tag = builder.tag;
        version = builder.version;
        request = builder.request;
    }

    public String getName()
    {
        return name;
    }

    public String getTag()
    {
        return tag;
    }

    public int getVersion()
    {
        return version;
    }

    public Request getRequest()
    {
        return request;
    }

    public static class Builder
    {
        public String name;
        public String tag;
        /**
         * The version is 1 unless setVersion is called; Logger passes it to DatabaseManager
         * together with the name.
         */
        public int version = 1;
        public Request request;

        public Builder setName(String name)
        {
            this.name = name;
            return this;
        }

        public Builder setTag(String tag)
        {
            this.tag = tag;
            return this;
        }

        public Builder setVersion(int version)
        {
            this.version = version;
            return this;
        }

        public Builder setRequest(Request request)
        {
            this.request = request;
            return this;
        }

        public LogConfig build()
        {
            return new LogConfig(this);
        }
    }
}
