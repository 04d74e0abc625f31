/*
 * Defers building a value: each get passes the stored factory module and its input to the static
 * ValueFactoryModule.provide, and this class keeps no result between calls.
 */
package unnamed;

public final class ParameterizedProvider implements ObjectProvider {
    public final ValueFactoryModule factory;
    public final ModuleInput dependency;

    public ParameterizedProvider(ValueFactoryModule factory, ModuleInput dependency) {
        this.factory = factory;
        this.dependency = dependency;
    }

    public static ObjectProvider create(ValueFactoryModule factory, ModuleInput dependency) {
        return new ParameterizedProvider(factory, dependency);
    }

    @Override
    public Object get() {
        return ValueFactoryModule.provide(factory, dependency);
    }
}
