package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A piece of database or file work, run on one shared background thread in the order asked. execute()
 * called on the main thread hands it over and answers an empty ResultValue at once (Room refuses the
 * main thread); called elsewhere it waits for its turn and answers the outcome, so a read never
 * overtakes a write asked before it. onResult hands the outcome to the callback on the main thread.
 * An exception thrown by the work becomes a failed ResultValue.
 */
public class AsyncResult<T> {

    private static final String TAG = AsyncResult.class.getSimpleName();
    private static Thread workerThread;
    private static final ExecutorService WORKER =
            Executors.newSingleThreadExecutor(work -> workerThread = new Thread(work, TAG));

    private final Function1<? super Unit, ? extends T> work;

    public AsyncResult(Function1<? super Unit, ? extends T> work) {
        this.work = work;
    }

    public ResultValue<T> execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WORKER.execute(this::run);
            return new ResultValue<>(null, null);
        }
        // Work asked from inside other work runs at once: its turn is now.
        if (Thread.currentThread() == workerThread) {
            return run();
        }
        try {
            return WORKER.submit(this::run).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new ResultValue<>(null, e);
        } catch (ExecutionException e) {
            return new ResultValue<>(null, e);
        }
    }

    private ResultValue<T> run() {
        try {
            return new ResultValue<>(work.invoke(Unit.INSTANCE), null);
        } catch (Exception e) {
            Log.w(TAG, "Work failed", e);
            return new ResultValue<>(null, e);
        }
    }

    public void onResult(final Function1<? super ResultValue<T>, Unit> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            final ResultValue<T> result = run();
            main.post(() -> callback.invoke(result));
        });
    }

    public void onComplete(Function1<? super ResultValue<T>, Unit> callback) {
        onResult(callback);
    }

    public static class ResultValue<T> {
        private final T data;
        private final Exception error;

        ResultValue(T data, Exception error) {
            this.data = data;
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public T getData() {
            return data;
        }

        public T getValue() {
            return data;
        }
    }
}
