/*
 * Builds a ClientService on every get: the client comes from clientProvider, the base URL from
 * baseUrlProvider, and the client's getService creates the service for that URL; a null service is
 * rejected through NullChecks.checkNotNull.
 */
package unnamed;

public final class ServiceProviderFactory implements DependencyProvider {
    public final ValueProvider<String> baseUrlProvider;
    public final ValueProvider<ServiceClient> clientProvider;

    public ServiceProviderFactory(ServiceModule module, ValueProvider<ServiceClient> clientProvider, ValueProvider<String> baseUrlProvider) {
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static ServiceProviderFactory create(ServiceModule module, ValueProvider<ServiceClient> clientProvider, ValueProvider<String> baseUrlProvider) {
        return new ServiceProviderFactory(module, clientProvider, baseUrlProvider);
    }

    @Override
    public final Object get() {
        // Both providers are read again on each call, so a changed URL or client takes effect on
        // the next get.
        ClientService service = this.clientProvider.get().getService(this.baseUrlProvider.get());
        NullChecks.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
