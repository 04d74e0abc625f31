/*
 * Dependency-injection provider that builds a ServiceProxy from four injected value providers and
 * returns it bound to the default ad executor. create and the constructor only store the
 * providers; all the work happens in get, which reads each provider at call time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazz;

public final class ServiceProviderFactory2 implements DependencyProvider {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ClientCapabilities> clientCapabilitiesProvider;
    public final ValueProvider<PlayerSettings> settingsProvider;
    public final ValueProvider<zzazz> configProvider;

    public ServiceProviderFactory2(ServiceModule module,
                                   ValueProvider<Context> contextProvider,
                                   ValueProvider<zzazz> configProvider,
                                   ValueProvider<PlayerSettings> settingsProvider,
                                   ValueProvider<ClientCapabilities> clientCapabilitiesProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.clientCapabilitiesProvider = clientCapabilitiesProvider;
    }

    public static ServiceProviderFactory2 create(ServiceModule module,
            ValueProvider<Context> contextProvider,
                                                 ValueProvider<zzazz> configProvider,
                                                 ValueProvider<PlayerSettings> settingsProvider,
                                                 ValueProvider<ClientCapabilities> clientCapabilitiesProvider) {
        return new ServiceProviderFactory2(module, contextProvider, configProvider, settingsProvider, clientCapabilitiesProvider);
    }

    /**
     * Each call reads all four providers and builds a new ServiceProxy and a new ExecutorBound
     * wrapper, so sharing one instance depends on the caller caching the result. The null check
     * enforces the rule, stated in its message, that a non-nullable provides method cannot return
     * null.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        zzazz config = configProvider.get();
        PlayerSettings settings = settingsProvider.get();
        ClientCapabilities clientCapabilities = clientCapabilitiesProvider.get();
        ServiceProxy proxy = new ServiceProxy(context, config, settings, clientCapabilities);
        ExecutorBound<ServiceProxy> boundProxy = new ExecutorBound<>(proxy, AdExecutors.defaultExecutor);
        ProvisionChecks.checkNotNull(boundProxy, "Cannot return null from a non-@Nullable @Provides method");
        return boundProxy;
    }
}
