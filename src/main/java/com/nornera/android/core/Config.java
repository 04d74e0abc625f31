package com.nornera.android.core;

/**
 * SDK-wide switches: whether the SDK runs and how much it logs.
 */
public final class Config
{
    private static volatile boolean enabled = true;
    private static volatile boolean logEnabled;

    private Config()
    {
    }

    /**
     * How serious a reported problem is.
     */
    public enum ReportLevel
    {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    /**
     * The SDK parts that report errors.
     */
    public enum Module
    {
        CORE,
        LOCATION,
        ADS,
        ENGAGEMENT
    }

    /**
     * The stages of the SDK's start-up, started or aborted by its parts.
     */
    public static final class Modules
    {
        public static final ExecutionThread main = new ExecutionThread("main");
        public static final ExecutionThread setup = new ExecutionThread("setup");
        public static final ExecutionThread services = new ExecutionThread("services");
        public static final ExecutionThread errorUpload = new ExecutionThread("errorUpload");
        public static final ExecutionThread location = new ExecutionThread("location");

        private Modules()
        {
        }
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setEnabled(boolean value)
    {
        enabled = value;
    }

    public static boolean isLogEnabled()
    {
        return logEnabled;
    }

    public static void setLogEnabled(boolean value)
    {
        logEnabled = value;
    }

    public static boolean isDebugLoggingEnabled()
    {
        return logEnabled;
    }
}
