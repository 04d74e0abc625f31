/*
 * Sends error events, built as messages with the package name, uid, an optional text and an
 * optional stack trace, through a static event logger. The constructor queues a ReporterInitTask
 * on the environment's executor. Each log call blocks on the shared initialized condition before
 * it checks enabled and the logger. Every failure inside logging is swallowed, so callers never
 * see an exception from it. It also offers a random-int helper backed by a lazily created shared
 * Random.
 */
package unnamed;

import android.os.Build;
import android.os.ConditionVariable;

import androidx.annotation.VisibleForTesting;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class ErrorReporter {

    @VisibleForTesting
    public static volatile EventLogger clearcutLogger = null;

    public static volatile Random sharedRandom = null;

    /**
     * Shared by all instances. logEventInternal waits on it, so logging stalls until the condition
     * is opened.
     */
    public static final ConditionVariable initialized = new ConditionVariable();

    public AppEnvironment appContext;

    @VisibleForTesting
    public volatile Boolean enabled;

    public ErrorReporter(AppEnvironment appContext) {
        this.appContext = appContext;
        appContext.getExecutor().execute(new ReporterInitTask(ErrorReporter.this));
    }

    public static int nextRandomInt() {
        try {
            // ThreadLocalRandom is used on API 21 and above. Older versions, and any
            // RuntimeException from it, fall back to the shared Random.
            if (Build.VERSION.SDK_INT >= 21) {
                return ThreadLocalRandom.current().nextInt();
            }
            return getRandom().nextInt();
        } catch (RuntimeException ignored) {
            return getRandom().nextInt();
        }
    }

    public static Random getRandom() {
        // Double-checked locking on the volatile field creates at most one shared Random.
        if (sharedRandom == null) {
            synchronized (ErrorReporter.class) {
                if (sharedRandom == null)
                    sharedRandom = new Random();
            }
        }
        return sharedRandom;
    }

    public static ConditionVariable getInitializedCondition() {
        return initialized;
    }

    public final void logEvent(int tag, int code, long uid) {
        logEventInternal(tag, code, uid, null, null);
    }

    public final void logEventWithMessage(int tag, int code, long uid, String message) {
        logEventInternal(tag, code, uid, message, null);
    }

    public final void logEventInternal(
            int tag, int code, long uid, String message, Exception exception) {
        try {
            // Blocks the calling thread until the condition is opened. It returns at once after
            // that.
            initialized.block();

            // If enabled is still null, unboxing it throws, and the catch below drops the event.
            if (!enabled || clearcutLogger == null) {
                return;
            }

            ErrorEvent.Builder eventBuilder = ErrorEvent.newBuilder();
            eventBuilder.setPackageName(appContext.context.getPackageName()); // Set package name
            eventBuilder.setUid(uid);
            if (message != null) {
                eventBuilder.setMessage(message);
            }
            if (exception != null) {
                StringWriter errorsWriter = new StringWriter();
                ThrowableUtils.printStackTrace(exception, new PrintWriter(errorsWriter));
                eventBuilder.setStackTrace(errorsWriter.toString()); // Set error stack trace
                eventBuilder.setExceptionClass(exception.getClass().getName());
            }
            LogEvent event = clearcutLogger.newEvent(((ErrorEvent) ((LiteMessage) eventBuilder.build())).toByteArray());
            event.setTag(tag);
            // A code of -1 means no code is set on the event.
            if (code != -1) event.setCode(code);
            event.send();
        } catch (Exception ignored) {

        }
    }
}
