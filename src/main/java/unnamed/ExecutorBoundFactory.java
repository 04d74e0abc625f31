/*
 * Provider-style factory whose get call builds a new BoundTask each time, from the values its
 * TaskSource and Executor providers return at that moment, so nothing is cached between calls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements BindingFactory {
    public final ValueProvider<TaskSource> ats;
    public final ValueProvider<Executor> executorProvider;

    public ExecutorBoundFactory(ValueProvider<TaskSource> ats, ValueProvider<Executor> executorProvider) {
        this.ats = ats;
        this.executorProvider = executorProvider;
    }

    public static ExecutorBoundFactory create(ValueProvider<TaskSource> ats, ValueProvider<Executor> executorProvider) {
        return new ExecutorBoundFactory(ats, executorProvider);
    }

    @Override
    public final Object get() {
        // The providers are queried in order on every call, TaskSource first.
        BoundTask task = new BoundTask<>(this.ats.get(), this.executorProvider.get());
        NullGuard.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }
}
