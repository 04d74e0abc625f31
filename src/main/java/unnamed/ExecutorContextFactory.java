/*
 * Builds a new ContextualExecutor on each get call from four providers: executor, injected
 * dependency, context and zzazz config. Every provider is queried again on every call, and nothing
 * is stored here between calls. The argument order handed to the ContextualExecutor constructor
 * must stay in step with that constructor's parameters.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazz;

import java.util.concurrent.Executor;

public final class ExecutorContextFactory implements DependencyProvider {

    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<InjectedDependency> dependencyProvider;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<zzazz> configProvider;

    public ExecutorContextFactory(ValueProvider<Executor> executorProvider,
                                            ValueProvider<InjectedDependency> dependencyProvider,
                                            ValueProvider<Context> contextProvider,
                                            ValueProvider<zzazz> configProvider) {
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get()  {
        // Values are fetched in field order: executor, dependency, context, then config.
        return new ContextualExecutor(this.executorProvider.get(),
                this.dependencyProvider.get(), this.contextProvider.get(), this.configProvider.get());
    }

}
