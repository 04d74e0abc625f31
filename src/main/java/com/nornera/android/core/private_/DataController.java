/*
 * Queues analytics events in an EventStorage and uploads them in size-limited batches through a
 * Requestor. Each batch is deleted from storage only after its send succeeds. A RepeatingTimer
 * calls onTick at the configured interval once setEnabled(true) has started it. Each tick saves
 * the time under a per-id preference key and, while running, starts a sync. addEvent and
 * uploadEvent store an event on a background pool and may trigger a sync, while sendEvent posts
 * one event directly and stores it only if that fails. The syncing flag is shared by the timer
 * path and the event paths, so only one upload chain runs at a time.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Validator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends the stored events in batches through the requestor and removes them
 * from the storage once uploaded.
 */
public class DataController
        implements TickListener
{
    /**
     * Appended to the controller id to form the preference key holding the last run time.
     */
    public static final String TAG = "DataController";

    public static final String LOG_TAG = LogTags.getTag(DataController.class);

    public Context context;
    @VisibleForTesting
    public AnalyticsConfig dataStore;
    @VisibleForTesting
    public EventStorage eventStorage;
    @VisibleForTesting
    public DataProcessor processor;
    @VisibleForTesting
    public Requestor<byte[]> requestor;
    /**
     * Given to every background task built here as its exception handler, and called from
     * handleUncaughtException.
     */
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    /**
     * May be null; canUpload then treats tracking as allowed.
     */
    public ConsentState consentState;
    public String id;
    /**
     * Passed unchanged with every send to the requestor.
     */
    public Request service;
    /**
     * True between setEnabled(true) and setEnabled(false); onTick only starts a sync while it is
     * true.
     */
    public boolean running;
    /**
     * Set with compareAndSet in syncIfIdle and cleared when the upload chain reports back, so a
     * sync requested while one is in flight is dropped.
     */
    public AtomicBoolean syncing;
    /**
     * Created in the constructor but only started by setEnabled(true).
     */
    public Timer timer;

    @VisibleForTesting
    public DataController(DataControllerBuilder builder)
    {
        context = DataControllerBuilder.getContext(builder);
        dataStore = DataControllerBuilder.getConfig(builder);
        eventStorage = DataControllerBuilder.getEventStorage(builder);
        processor = DataControllerBuilder.getProcessor(builder);
        requestor = DataControllerBuilder.getRequestor(builder);
        uncaughtExceptionHandler = DataControllerBuilder.getUncaughtExceptionHandler(builder);
        consentState = DataControllerBuilder.getConsentState(builder);
        id = DataControllerBuilder.getId(builder);
        service = DataControllerBuilder.getService(builder);

        this.running = false;
        this.syncing = new AtomicBoolean(false);
        // The timer gets the stored last run time (0 if none was saved) and the configured
        // interval, and calls back into this controller as its TickListener.
        this.timer = new RepeatingTimer(loadLastRunTime(), dataStore.getTentativeTransmissionsInterval(), this);
    }

    private boolean canUpload()
    {
        // Uploading needs the config enabled and, when a consent state exists, tracking allowed; a
        // null consent state counts as allowed.
        return dataStore.isEnabled() && (consentState == null || consentState.isTrackingAllowed());
    }

    /**
     * Return the last time this controller was run.
     *
     * @return the last run time
     */
    private long loadLastRunTime()
    {
        // The key is id + TAG, so controllers with different ids keep separate run times; 0 is
        // returned when nothing has been saved.
        return getPreferenceEntry().getLongOrDefault(id + TAG, 0L);
    }

    private SharedPreferencesManager.PreferenceEntry getPreferenceEntry()
    {
        // Uses the context held by Preconditions, not this controller's context field.
        return SharedPreferencesManager.getInstance(Preconditions.getContext())
                .getEntry("com.nornera.android.core.config.CyclicReloader");
    }

    /**
     * Return the Service object used to upload the data.
     *
     * @return the service
     */
    public Request getService()
    {
        return service;
    }

    /**
     * Queue a new {@code event} to be uploaded.
     *
     * @param event the event to be uploaded
     */
    public void addEvent(final EventEntry event)
    {
        // Neither forces a sync nor bypasses the canUpload check, and no callback is notified.
        uploadEvent(event, false, false, null);
    }

    /**
     * Queue a new {@code event} to be uploaded.
     *
     * @param event the event to be uploaded
     */
    public void addEvent(final EventEntry event, boolean force)
    {
        // The flag goes into the debug position of uploadEvent. When true, the event is stored
        // even if canUpload is false, while force stays false.
        uploadEvent(event, false, force, null);
    }

    /**
     * When enabled, the timer that checks for new events to upload is started, if currently disabled.
     * On the other hand, if this setter receives a disable change and the timer is running,
     * it will be cancelled.
     *
     * @param enabled the enabled state
     */
    public void setEnabled(boolean enabled)
    {
        // Only an actual change of state acts, so repeated calls with the same value do not start
        // or cancel the timer twice.
        if (!this.running && enabled)
        {
            running = true;
            timer.start();
        }
        else if (this.running && !enabled)
        {
            running = false;
            timer.cancel();
        }
    }

    /**
     * Deletes the stored events whose type is not among the given names.
     */
    public void retainEvents(List<String> eventNames)
    {
        // Runs on the calling thread, unlike clear and deleteEvents. Row ids are collected as
        // strings for deleteByIds, and a null event list is treated as empty. Example: with stored
        // types "a", "b", "c" and names ["a"], the rows of "b" and "c" are deleted.
        List<String> ids = new ArrayList<>();
        List<EventEntry> events = eventStorage.getEvents(true);
        for (EventEntry event : events != null ? events : new ArrayList<EventEntry>())
        {
            if (!eventNames.contains(event.getEventType()))
            {
                ids.add(Integer.toString(event.getRowId()));
            }
        }
        // Skips the storage call when every event is kept.
        if (!ids.isEmpty())
        {
            eventStorage.deleteByIds(ids);
        }
    }

    public void clear()
    {
        // Runs on the background pool, so clear returns before the events are gone.
        TaskBuilder.create()
                .setExecutor(ThreadPools.background())
                .setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        eventStorage.clearEvents();
                    }
                })
                .setExceptionHandler(uncaughtExceptionHandler)
                .execute();
    }

    /**
     * Upload the events stored, split in batches.
     *
     * @param callback notified with the result of the upload
     */
    private void uploadStoredEvents(@NonNull final Callback<byte[]> callback)
    {
        TaskBuilder.create()
                .setExecutor(ThreadPools.background())
                .setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        // Without a network the callback fails at once and storage is not read.
                        if (!NetworkConnectivity.isNetworkAvailable(context))
                        {
                            callback.onError(new SdkException("Error: Please check internet connection!"));
                            return;
                        }
                        List<EventEntry> events = eventStorage.getEvents(false);
                        // A null or empty list finishes with onSuccess(null), so a sync with
                        // nothing stored still reaches its callback and releases the syncing flag.
                        if (events != null && events.size() != 0)
                        {
                            LinkedList<List<String>> batches = batchEvents(events);
                            uploadBatches(batches, callback);
                        }
                        else
                        {
                            callback.onSuccess(null);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        // Any exception thrown by the task is wrapped in an SdkException and
                        // reported, which also ends the sync started by syncIfIdle.
                        callback.onError(new SdkException(e));
                    }
                })
                .setExceptionHandler(uncaughtExceptionHandler)
                .execute();
    }

    public void sendEvent(EventEntry event)
    {
        sendEvent(event, false);
    }

    public void sendEvent(final EventEntry event, final boolean force)
    {
        // With force the enabled and consent checks are skipped.
        if (!canUpload() && !force)
        {
            return;
        }

        try
        {
            if (event != null)
            {
                // The processor works on lists, so the single event is wrapped in one.
                ArrayList<EventEntry> arrayList = new ArrayList<>();
                arrayList.add(event);

                ProcessedData processedData = processor.process(arrayList);
                if (null == processedData)
                {
                    // If the processor yields nothing, the event is dropped without being stored.
                    return;
                }

                Callback<byte[]> cb = new Callback<byte[]>()
                {
                    @Override
                    public void onSuccess(byte[] bytes)
                    {
                        // nothing to do
                    }

                    @Override
                    public void onError(SdkException error)
                    {
                        // A failed send hands the event to addEvent with the same flag, so it is
                        // stored for a later sync.
                        addEvent(event, force);
                    }
                };
                requestor.send(processedData, service, cb);
            }
        }
        catch (Throwable exception)
        {
            // Exceptions from processing or sending also store the event, through the plain
            // addEvent.
            addEvent(event);
        }
    }

    /**
     * Groups row ids by binary size. The size limit applies only when V2 is enabled; otherwise
     * every row lands in one batch.
     */
    @VisibleForTesting
    public LinkedList<List<String>> batchEvents(List<EventEntry> events)
    {
        long currentSize = 0;
        List<String> currentBatch = new ArrayList<>();
        LinkedList<List<String>> batches = new LinkedList<>();

        for (EventEntry event : events)
        {
            // A new batch starts when adding this event would push the running total past
            // getMaxRequestSize. Example with max 100 and sizes 60, 50, 30: 60 fits, 60+50=110
            // closes [60], then 50+30=80 fits, giving [[60],[50,30]].
            if (dataStore.isV2Enabled() && event.getBinarySize() + currentSize > dataStore.getMaxRequestSize())
            {
                batches.add(currentBatch);
                currentBatch = new ArrayList<>();
                currentSize = 0;
            }
            currentSize += event.getBinarySize();
            currentBatch.add(Integer.toString(event.getRowId()));
        }
        // The last batch is always added, so the result is never empty.
        batches.add(currentBatch);

        return batches;
    }

    /**
     * Goes through the same path without the debug bypass, so canUpload decides whether the event
     * is stored.
     */
    public void uploadEvent(final EventEntry event, final boolean force, final Callback<byte[]> callback)
    {
        uploadEvent(event, force, false, callback);
    }

    public void uploadEvent(final EventEntry event, final boolean force, boolean debug, final Callback<byte[]> callback)
    {
        // debug lets the event through when canUpload is false; force does not.
        if (!canUpload() && !debug)
        {
            return;
        }

        TaskBuilder.create()
                .setExecutor(ThreadPools.background())
                .setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        // A sync is attempted when addEvent returns anything other than 1, or
                        // whenever force is set.
                        boolean shouldRestart = eventStorage.addEvent(event) != 1 || force;
                        if (shouldRestart)
                        {
                            syncIfIdle(new Callback<byte[]>()
                            {
                                @Override
                                public void onSuccess(byte[] response)
                                {
                                    if (callback != null)
                                    {
                                        callback.onSuccess(response);
                                    }
                                }

                                @Override
                                public void onError(SdkException error)
                                {
                                    // On a failed sync the storage is trimmed to its limits before
                                    // the caller hears of the error.
                                    eventStorage.trimToLimits();
                                    if (callback != null)
                                    {
                                        callback.onError(error);
                                    }
                                }
                            });
                        }
                        // Without force, the caller gets success once the event is stored, not
                        // waiting for the sync. With force, only the sync's own result reaches the
                        // callback.
                        if (!force && callback != null)
                        {
                            callback.onSuccess(null);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        if (callback != null)
                        {
                            callback.onError(new SdkException(e));
                            if (!force)
                            {
                                callback.onSuccess(null);
                            }
                        }
                    }
                })
                .setExceptionHandler(uncaughtExceptionHandler)
                .execute();
    }

    private void saveLastRunTime(long time)
    {
        // Writes under the same id + TAG key that loadLastRunTime reads.
        getPreferenceEntry()
                .putLong(id + TAG, time)
                .save();
    }

    public void deleteEvents(final List<String> ids)
    {
        // Deletion runs on the background pool, so the rows may still exist when this returns.
        TaskBuilder.create()
                .setExecutor(ThreadPools.background())
                .setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        eventStorage.deleteByIds(ids);
                    }
                })
                .setExceptionHandler(uncaughtExceptionHandler)
                .execute();
    }

    private void syncIfIdle(final Callback<byte[]> callback)
    {
        // Only the caller that flips the flag from false to true starts an upload; any other
        // caller returns without its callback being invoked.
        if (syncing.compareAndSet(false, true))
        {
            uploadStoredEvents(new Callback<byte[]>()
            {
                @Override
                public void onSuccess(byte[] result)
                {
                    callback.onSuccess(result);
                    // The flag is cleared after the caller's callback has run, in both outcomes.
                    syncing.set(false);
                }

                @Override
                public void onError(SdkException error)
                {
                    callback.onError(error);
                    syncing.set(false);
                }
            });
        }
    }

    @VisibleForTesting
    public void uploadBatches(final LinkedList<List<String>> batches, final Callback<byte[]> callback)
    {
        // An empty queue ends the recursion; success then carries an empty byte array.
        if (batches.isEmpty())
        {
            callback.onSuccess(new byte[0]);
            return;
        }

        try
        {
            // pop removes the batch from the shared queue, so each recursive call continues with
            // the batches that remain.
            final List<String> batch = batches.pop();
            uploadBatch(batch, new Callback<byte[]>()
            {
                @Override
                public void onSuccess(byte[] result)
                {
                    // Rows are deleted only after their batch was sent, then the next batch
                    // follows. On error the chain stops, and unsent batches stay in storage for a
                    // later sync.
                    eventStorage.deleteByIds(batch);
                    uploadBatches(batches, callback);
                }

                @Override
                public void onError(SdkException error)
                {
                    callback.onError(error);
                }
            });
        }
        catch (Throwable t)
        {
            // An IOException from processing, or any other throwable, ends the chain with an
            // error.
            callback.onError(new SdkException(t));
        }
    }

    private void uploadBatch(List<String> batch, Callback<byte[]> callback) throws IOException
    {
        List<EventEntry> events = eventStorage.getEventsByIds(batch);
        if (events != null)
        {
            ProcessedData processedData = processor.process(events);
            if (null == processedData)
            {
                // A null result from the processor fails this batch, which stops the chain in
                // uploadBatches.
                callback.onError(new SdkException("Error: Could not process storage dump data!"));
                return;
            }

            // Payloads larger than getLimitWwanSize are sent only over Wi-Fi; otherwise the batch
            // fails and stays stored.
            if (processedData.getBytes().length > dataStore.getLimitWwanSize() && !NetworkConnectivity.isWifiConnected(context))
            {
                callback.onError(new SdkException("Error: Data is too big to be sent through mobile networks, try to connect to wifi!"));
                return;
            }

            requestor.send(processedData, service, callback);
        }
        else
        {
            callback.onError(new SdkException("Error: Could not read stored events!"));
        }
    }

    /**
     * Callback for the timer at regular intervals. Saves the last run time and,
     * while running, uploads the stored events.
     */
    @Override
    public void onTick(final long now)
    {
        // The time is saved on every tick, even while not running.
        saveLastRunTime(now);
        if (running)
        {
            // The results are ignored; each tick only tries to send whatever is stored.
            syncIfIdle(new Callback<byte[]>()
            {
                @Override
                public void onError(SdkException error)
                {
                    // nothing to do
                }

                @Override
                public void onSuccess(byte[] result)
                {
                    // nothing to do
                }
            });
        }
    }

    /**
     * Timer errors are ignored.
     */
    @Override
    public void onError(Throwable error)
    {
        // nothing to do
    }

    public void handleUncaughtException(Thread thread, Throwable throwable)
    {
        // Delegates only when a handler is set.
        if (uncaughtExceptionHandler != null)
        {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Builder for the {@link DataController} class.
     */
    public static class DataControllerBuilder
    {
        public Context context;
        public AnalyticsConfig config;
        public DataProcessor processor;
        public Requestor<byte[]> requestor;
        public EventStorage eventStorage;
        public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        public ConsentState consentState;
        public String id;
        public Request service;

        /**
         * Static accessors read by the DataController constructor to copy the builder's fields.
         */
        public static Context getContext(DataControllerBuilder builder)
        {
            return builder.context;
        }

        public static AnalyticsConfig getConfig(DataControllerBuilder builder)
        {
            return builder.config;
        }

        public static EventStorage getEventStorage(DataControllerBuilder builder)
        {
            return builder.eventStorage;
        }

        public static DataProcessor getProcessor(DataControllerBuilder builder)
        {
            return builder.processor;
        }

        public static Requestor getRequestor(DataControllerBuilder builder)
        {
            return builder.requestor;
        }

        public static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(DataControllerBuilder builder)
        {
            return builder.uncaughtExceptionHandler;
        }

        public static ConsentState getConsentState(DataControllerBuilder builder)
        {
            return builder.consentState;
        }

        public static String getId(DataControllerBuilder builder)
        {
            return builder.id;
        }

        public static Request getService(DataControllerBuilder builder)
        {
            return builder.service;
        }

        /**
         * Add the application context.
         *
         * @param context the application context
         */
        public DataControllerBuilder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        /**
         * Add a data controller config.
         *
         * @param config the config.
         */
        public DataControllerBuilder setConfig(AnalyticsConfig config)
        {
            this.config = config;
            return this;
        }

        /**
         * Set the entry storage.
         *
         * @param eventStorage the entry storage
         */
        public DataControllerBuilder setEventStorage(EventStorage eventStorage)
        {
            this.eventStorage = eventStorage;
            return this;
        }

        /**
         * Set the data processor.
         *
         * @param processor the processor
         */
        public DataControllerBuilder setProcessor(DataProcessor processor)
        {
            this.processor = processor;
            return this;
        }

        /**
         * Set the requestor to send the processed data.
         *
         * @param requestor the requestor
         */
        public DataControllerBuilder setRequestor(Requestor<byte[]> requestor)
        {
            this.requestor = requestor;
            return this;
        }

        /**
         * Set the {@link Thread.UncaughtExceptionHandler} to handle uncaught exceptions while running the data controller.
         *
         * @param uncaughtExceptionHandler the handler
         */
        public DataControllerBuilder setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler)
        {
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            return this;
        }

        /**
         * Set the consent state.
         *
         * @param consentState the consentState
         */
        public DataControllerBuilder setConsentState(ConsentState consentState)
        {
            this.consentState = consentState;
            return this;
        }

        /**
         * Add a id to the data controller.
         *
         * @param id the id
         */
        public DataControllerBuilder setId(String id)
        {
            this.id = id;
            return this;
        }

        /**
         * Add a service to the data controller.
         *
         * @param service the service
         */
        public DataControllerBuilder setService(Request service)
        {
            this.service = service;
            return this;
        }

        /**
         * Create the Data Controller.
         *
         * @return the Data Controller
         */
        public DataController build()
        {
            // Every part except the consent state must be non-null; a missing consent state is
            // read by canUpload as tracking allowed.
            Validator.notNull(this.context, "Context");
            Validator.notNull(this.config, "Data Controller Config");
            Validator.notNull(this.id, "Id");
            Validator.notNull(this.service, "Service");
            Validator.notNull(this.eventStorage, "Storage");
            Validator.notNull(this.processor, "Processor");
            Validator.notNull(this.requestor, "Requestor");
            Validator.notNull(this.uncaughtExceptionHandler, "Uncaught Exception Handler");

            return new DataController(this);
        }
    }
}
