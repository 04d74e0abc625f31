/*
 * Immutable holder of a push service name and a device token, filled in through its Builder; a
 * value that is never set stays null.
 */
package com.nornera.android.engagement.request;

/**
 * The push service the device is registered with (its name, e.g. FCM) and the device's token there.
 */
public class PushProvider
{
    private final String name;
    private final String token;

    public PushProvider(Builder builder)
    {
        this.name = builder.name;
        this.token = builder.token;
    }

    public String getName()
    {
        return name;
    }

    public String getToken()
    {
        return token;
    }

    public static class Builder
    {
        private String name;
        private String token;

        public Builder setName(String name)
        {
            this.name = name;
            return this;
        }

        public Builder setToken(String token)
        {
            this.token = token;
            return this;
        }

        /**
         * Each call makes a new PushProvider from the builder's current values, so one builder can
         * produce several.
         */
        public PushProvider build()
        {
            return new PushProvider(this);
        }
    }
}
