/*
 * Wraps requests, callables and existing futures in SubmittedTask objects that all carry this
 * submitter's runner and tag, the runner's default options and an empty list. A request is first
 * wrapped in a RequestCallable, a callable becomes a future through the given FutureFactory, and
 * an existing future is used as it stands.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Creates tasks for a {@link TaskRunner} under a shared tag.
 */
public final class TaskSubmitter {
  public final TaskRunner taskRunner;
  public final Object tag;

  public TaskSubmitter(TaskRunner taskRunner, Object tag) {
    this.taskRunner = taskRunner;
    this.tag = tag;
  }

  public final SubmittedTask<?> submitRequest(Request request, FutureFactory executor) {
    RequestCallable callable = new RequestCallable(request);
    return submitCallable(callable, executor);
  }

  public final <O> SubmittedTask<O> submitCallable(Callable<O> callable, FutureFactory executor) {
    // executor.create is called once per submission, so each SubmittedTask gets its own future.
    return new SubmittedTask<O>(taskRunner, tag, null, TaskRunner.defaultOptions(), Collections.emptyList(),
        executor.create(callable), null);
  }

  /**
   * Uses the runner's default factory, so callers need not supply one.
   */
  public final <O> SubmittedTask<O> submitWithDefaultExecutor(Callable<O> callable) {
    return submitCallable(callable, TaskRunner.defaultFactory(taskRunner));
  }

  public final <O> SubmittedTask<O> submitTask(ListenableFuture<O> f) {
    return new SubmittedTask<O>(taskRunner, tag, null, TaskRunner.defaultOptions(), Collections.emptyList(),
        f, null);
  }

}
