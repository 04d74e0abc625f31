/*
 * Turns SDK errors into records and hands them to a DataController that stores and uploads them.
 * The constructor opens a DatabaseManager named and versioned by the LogConfig and puts it in an
 * EventStore whose row and byte limits come from AnalyticsConfig. It adds a JSON processor and a
 * requestor, and it switches the controller on. logError builds a map record, stamps it with the
 * current time, and either queues it or sends it at once. The logger registers itself as the
 * controller's uncaught-exception handler, so failures there end in uncaughtException.
 */
package com.nornera.android.core.log;

import android.content.Context;
import android.util.Log;

import com.nornera.android.core.Config;
import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.DataController;
import com.nornera.android.core.private_.DataRequestor;
import com.nornera.android.core.private_.DatabaseManager;
import com.nornera.android.core.private_.EventEntry;
import com.nornera.android.core.private_.EventStore;
import com.nornera.android.core.private_.JsonDataProcessor;
import com.nornera.android.core.private_.ResponseErrorParser;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Records the SDK's errors and uploads them to the request of its LogConfig, through a
 * DataController that keeps them in a database named after the config until they are sent.
 */
public class Logger implements Thread.UncaughtExceptionHandler
{
    public static final String EVENT_TYPE = "error";

    public final LogConfig config;
    public final DataController controller;

    public Logger(Context context, LogConfig config, AnalyticsConfig analyticsConfig)
    {
        this(context, config, analyticsConfig, null);
    }

    /**
     * @param consentState without tracking allowed, nothing is kept or uploaded; null applies no
     *                     consent check
     */
    public Logger(Context context, LogConfig config, AnalyticsConfig analyticsConfig, ConsentState consentState)
    {
        this.config = config;
        DatabaseManager database = new DatabaseManager(context, config.getName(), null, config.getVersion(), this);
        this.controller = new DataController.DataControllerBuilder()
                .setContext(context)
                .setConfig(analyticsConfig)
                .setId(config.getName())
                .setService(config.getRequest())
                .setEventStorage(new EventStore.Builder()
                        .setDbManager(database)
                        .setMaxRows(analyticsConfig.getMaxDatabaseRows())
                        .setMaxBytes(analyticsConfig.getMaxFileSize())
                        .build())
                .setProcessor(new JsonDataProcessor())
                .setRequestor(new DataRequestor.DataRequestorBuilder()
                        .setContext(context)
                        .setErrorParser(new ResponseErrorParser())
                        .build())
                .setUncaughtExceptionHandler(this)
                .setConsentState(consentState)
                .build();
        // The controller is switched on before the constructor returns, so callers need no
        // separate start call.
        controller.setEnabled(true);
    }

    public void logError(String tag, Throwable error, Object source)
    {
        logError(tag, error, source, false);
    }

    /**
     * @param immediately send the record now instead of with the next batch
     */
    public void logError(String tag, Throwable error, Object source, boolean immediately)
    {
        // Printing to logcat depends on Config's log switch, but the record below is built and
        // handed to the controller either way.
        if (Config.isLogEnabled())
        {
            Log.e(tag, String.valueOf(source), error);
        }
        Map<String, Serializable> record = new HashMap<>();
        record.put("log_tag", config.getTag());
        record.put("tag", tag);
        record.put("source", String.valueOf(source));
        // A null error throws NullPointerException here, before anything is stored.
        record.put("error", error.getClass().getName());
        // String.valueOf turns a null message into the text "null", so this map entry never holds
        // null.
        record.put("message", String.valueOf(error.getMessage()));
        record.put("stacktrace", Log.getStackTraceString(error));
        // One reading of the clock serves both the record field and the EventEntry, so the two
        // always match.
        long now = System.currentTimeMillis();
        record.put("timestamp", now);
        EventEntry entry = new EventEntry(now, record, EVENT_TYPE);
        if (immediately)
        {
            controller.sendEvent(entry);
        }
        else
        {
            controller.addEvent(entry);
        }
    }

    /**
     * The logger's own failures are only printed, so that they cannot loop back into it.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable error)
    {
        Log.w(LogTags.getTag(Logger.class), "Error log failed", error);
    }
}
