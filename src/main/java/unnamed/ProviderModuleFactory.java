/*
 * Supplies a SourceComponent on demand: get runs provideService, which asks the module's
 * provideSource each time and passes the result through NullChecks.checkNotNull with a message
 * forbidding null.
 */
package unnamed;

public final class ProviderModuleFactory implements DependencyProvider {
    public final SourceModule module;

    public ProviderModuleFactory(SourceModule module) {
        this.module = module;
    }

    public static ProviderModuleFactory create(SourceModule module) {
        return new ProviderModuleFactory(module);
    }

    public static SourceComponent provideService(SourceModule module) {
        SourceComponent component = module.provideSource();
        NullChecks.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return component;
    }

    @Override
    public final Object get() {
        return provideService(this.module);
    }
}
