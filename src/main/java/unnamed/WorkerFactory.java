/*
 * Provider that builds a new BackgroundWorker on each get. It uses a WorkerTask, an AdRequestInfo
 * and an Executor, each fetched from its own injected provider in that order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WorkerFactory implements DependencyProvider {
    public final ValueProvider<WorkerTask> taskProvider;
    public final ValueProvider<AdRequestInfo> requestInfoProvider;
    public final ValueProvider<Executor> executorProvider;

    public WorkerFactory(ValueProvider<WorkerTask> taskProvider, ValueProvider<AdRequestInfo> requestInfoProvider, ValueProvider<Executor> executorProvider) {
        this.taskProvider = taskProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        WorkerTask task = this.taskProvider.get();
        AdRequestInfo requestInfo = this.requestInfoProvider.get();
        Executor executor = this.executorProvider.get();
        // Nothing is cached here: each call queries all three providers again before constructing
        // the worker.
        return new BackgroundWorker(task, requestInfo, executor);
    }
}
