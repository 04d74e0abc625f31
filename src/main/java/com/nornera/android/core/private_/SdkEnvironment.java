/*
 * Gathers start-up values through EnvironmentBuilder and freezes them into final fields when
 * build() runs. Every getter only returns its field. Only the analytics config is defaulted; every
 * other value is kept exactly as the builder held it, including null.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.util.FragmentFactory;

import java.util.List;
import java.util.Map;

/**
 * What an SDK part starts with: its context, the config of its critical error log and the
 * analytics config that uploads it, its options and extra parameters, the factory of its
 * fragments, whether it runs in debug mode, and the modules that listen to it. The error Logger
 * is made from it on first use.
 */
public class SdkEnvironment
{
    public final Context context;
    public final LogConfig logConfig;
    public final AnalyticsConfig config;
    public final Object options;
    /**
     * Raw, untyped Map; the caller's object is kept by reference, so later changes by the caller
     * show through here.
     */
    public final Map extras;
    public final FragmentFactory helpers;
    public final boolean debugMode;
    /**
     * Raw, untyped List kept by reference, like extras.
     */
    public final List listeners;
    /**
     * Null until getLogger first runs.
     */
    private Logger logger;

    public SdkEnvironment(EnvironmentBuilder builder)
    {
        context = builder.context;
        logConfig = builder.logConfig;
        // The only defaulted value: a missing analytics config becomes a new AnalyticsConfig, so
        // getLogger never passes a null config.
        config = builder.config != null ? builder.config : new AnalyticsConfig();
        options = builder.options;
        extras = builder.extras;
        helpers = builder.helpers;
        debugMode = builder.debugMode;
        listeners = builder.listeners;
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * Synchronized so that threads racing on the first call create exactly one Logger. Every later
     * call returns that same instance.
     */
    public synchronized Logger getLogger()
    {
        if (logger == null)
        {
            logger = new Logger(context, logConfig, config);
        }
        return logger;
    }

    public Object getOptions()
    {
        return options;
    }

    public Map getExtras()
    {
        return extras;
    }

    public FragmentFactory getHelpers()
    {
        return helpers;
    }

    public boolean isDebugMode()
    {
        return debugMode;
    }

    public List getListeners()
    {
        return listeners;
    }

    public static class EnvironmentBuilder
    {
        public Context context;
        public LogConfig logConfig;
        public AnalyticsConfig config;
        public Object options;
        public Map extras;
        public FragmentFactory helpers;
        /**
         * Stays false when setDebugMode is never called.
         */
        public boolean debugMode;
        public List listeners;

        public EnvironmentBuilder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        /**
         * Stores the LogConfig that getLogger later passes to the Logger constructor.
         */
        public EnvironmentBuilder setLogger(LogConfig logConfig)
        {
            this.logConfig = logConfig;
            return this;
        }

        public EnvironmentBuilder setConfig(AnalyticsConfig config)
        {
            this.config = config;
            return this;
        }

        public EnvironmentBuilder setOptions(Object options)
        {
            this.options = options;
            return this;
        }

        public EnvironmentBuilder setExtras(Map extras)
        {
            this.extras = extras;
            return this;
        }

        public EnvironmentBuilder setHelpers(FragmentFactory helpers)
        {
            this.helpers = helpers;
            return this;
        }

        public EnvironmentBuilder setDebugMode(boolean debugMode)
        {
            this.debugMode = debugMode;
            return this;
        }

        public EnvironmentBuilder setListeners(List listeners)
        {
            this.listeners = listeners;
            return this;
        }

        public SdkEnvironment build()
        {
            return new SdkEnvironment(this);
        }
    }
}
