package unnamed;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Executes tasks in a worker thread, while ensuring sequential ordering. */
public class BackgroundTaskRunner {

  public final ExecutorService executor;

  /**
   * The most recent submission mapped to Void. Each new task chains after it, which gives first-in
   * first-out order.
   */
  public Task<Void> tail = Tasks.forResult(null);

  public final Object lock = new Object();

  public ThreadLocal<Boolean> backgroundFlag = new ThreadLocal<>();

  public BackgroundTaskRunner(ExecutorService executor) {
    this.executor = executor;
    executor
        .submit(
            new Runnable() {
              @Override
              public void run() {
                // isOnBackgroundThread is true only on the thread that ran this runnable.
                backgroundFlag.set(true);
              }
            });
  }

  /** Throws if the current thread is not the background thread. */
  public void assertOnBackgroundThread() {
    if (!isOnBackgroundThread()) {
      throw new IllegalStateException("Not running on background worker thread as intended.");
    }
  }

  /** Gets the {@link Executor} backing this runner. */
  public Executor getExecutor() {
    return executor;
  }

  /** Submits the {@link Runnable} to the {@link Executor}. */
  public Task<Void> execute(final Runnable runnable) {
    return submit(
        new Callable<Void>() {
          @Override
          public Void call() {
            runnable.run();
            return null;
          }
        });
  }

  /** Submits the {@link Callable} to the {@link Executor}. */
  public <T> Task<T> submit(final Callable<T> callable) {
    synchronized (lock) {
      // continueWith runs after the previous task finishes whether it failed or not, so one
      // failing task does not stall later ones.
      Task<T> result = tail.continueWith(executor, wrapCallable(callable));
      // tail is replaced under the lock, so concurrent submitters share a single ordering.
      tail = toVoidTask(result);
      return result;
    }
  }

  /** Similar to {@link #submit(Callable)} but wait for the task returned by the {@link Callable}. */
  public <T> Task<T> submitNested(final Callable<Task<T>> callable) {
    synchronized (lock) {
      // The next queued task waits for the inner task returned by the callable, not just for the
      // callable itself.
      Task<T> result = tail.continueWithTask(executor, wrapCallable(callable));
      tail = toVoidTask(result);
      return result;
    }
  }

  public final boolean isOnBackgroundThread() {
    return Boolean.TRUE.equals(backgroundFlag.get());
  }

  public final <T> Continuation<Void, T> wrapCallable(final Callable<T> callable) {
    return new Continuation<Void, T>() {
      @Override
      public T then(@NonNull Task<Void> task) throws Exception {
        return callable.call();
      }
    };
  }

  /**
   * Discards both the result and any failure, so the chain keeps running.
   */
  public final <T> Task<Void> toVoidTask(Task<T> task) {
    return task.continueWith(
        executor,
        new Continuation<T, Void>() {
          @Override
          public Void then(@NonNull Task<T> task) {
            return null;
          }
        });
  }
}
