/*
 * Provider that creates a new AdService on each get. It first takes an AdServiceInput and then an
 * AdRequestInfo from the injected providers and passes them to the constructor in that order.
 */
package unnamed;

public final class ServiceFactory implements DependencyProvider {
    public final ValueProvider<AdServiceInput> inputProvider;
    public final ValueProvider<AdRequestInfo> requestInfoProvider;

    public ServiceFactory(ValueProvider<AdServiceInput> inputProvider, ValueProvider<AdRequestInfo> requestInfoProvider) {
        this.inputProvider = inputProvider;
        this.requestInfoProvider = requestInfoProvider;
    }

    @Override
    public final Object get() {
        AdServiceInput input = this.inputProvider.get();
        AdRequestInfo requestInfo = this.requestInfoProvider.get();
        return new AdService(input, requestInfo);
    }
}
