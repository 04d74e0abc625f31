/*
 * Builds analytics log records and sends them through a log client that is created asynchronously
 * on the given executor. Each log call fills an AnalyticsLog builder right away on the calling
 * thread, then chains onto the client task, so the record is serialized and logged only once the
 * client exists. The returned result is true when the client task succeeded and the event was
 * logged, and false when client creation failed.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.Executor;

public final class EventLogger {
    /**
     * Shared by every instance and read at each log call, so setSource affects only records built
     * after it is called.
     */
    public static volatile AnalyticsLog.Source source = AnalyticsLog.Source.UNKNOWN;

    public final Context context;
    public final Executor executor;
    public final AsyncResult<LogClient> clientTask;

    public EventLogger(@NonNull Context context, @NonNull Executor executor, @NonNull AsyncResult<LogClient> clientTask) {
        this.context = context;
        this.executor = executor;
        this.clientTask = clientTask;
    }

    public static EventLogger create(@NonNull Context context, @NonNull Executor executor) {
        // The client is built on the executor, not on the caller's thread; log calls made before
        // it finishes are chained behind it.
        AsyncResult<LogClient> clientTask = AsyncResults.call(executor, () -> {
            LogClient client = new LogClient(context, "GLAS", null);
            return client;
        });
        return new EventLogger(context, executor, clientTask);
    }

    public static void setSource(AnalyticsLog.Source source) {
        EventLogger.source = source;
    }

    public final AsyncResult<Boolean> logEventCode(int eventCode, long milis) {
        return logEvent(eventCode, milis, null, null, null, null);
    }

    public final AsyncResult<Boolean> logWithDetails(int eventCode, String details) {
        // Events logged this way carry a time of 0.
        return logEvent(eventCode, 0L, null, null, null, details);
    }

    public final AsyncResult<Boolean> logMessage(int eventCode, long milis, String log, Map<String, String> counters) {
        return logEvent(eventCode, milis, null, log, null, null);
    }

    public final AsyncResult<Boolean> logError(int eventCode, long milis, Exception exception) {
        return logEvent(eventCode, milis, exception, null, null, null);
    }

    public final AsyncResult<Boolean> logEvent(int eventCode, long millis, Exception exception, String log, Map<String, String> counters, String details) {
        AnalyticsLog.Builder builder = AnalyticsLog.newBuilder();
        builder.setPackageName(context.getPackageName());
        builder.setTimeMillis(millis);
        builder.setSource(source);
        // Stack trace and exception class are set only when an exception is given; a null details
        // or log leaves that field unset.
        if (exception != null) {
            builder.setStackTrace(StackTraces.format(exception));
            builder.setExceptionClass(exception.getClass().getName());
        }
        if (details != null) {
            builder.setDetails(details);
        }
        if (log != null) {
            builder.setLog(log);
        }
        return clientTask.continueWith(executor, task -> {
            if (task.isSuccessful()) {
                LogClient client = (LogClient) task.getResult();
                LogEvent event = client.newEvent(((AnalyticsLog) builder.build()).toByteArray());
                event.setEventCode(eventCode);
                event.log();
                return true;
            }
            return false;
        });
    }
}
