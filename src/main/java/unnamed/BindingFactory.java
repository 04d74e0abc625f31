/*
 * Provider that builds a Binding from BindingSource in DEFAULT mode, wraps it, and rejects a null
 * result. create returns the instance held by BindingFactoryHolder.
 */
package unnamed;

public final class BindingFactory implements DependencyProvider {

    public static BindingFactory create()  {
        return BindingFactoryHolder.getInstance();
    }

    @Override
    public final Object get() {
        Binding binding = BindingWrapper.wrap(BindingSource.getInstance().create(BindingMode.DEFAULT));
        ProviderChecks.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
        return (Binding) binding;
    }
}
