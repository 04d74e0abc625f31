/*
 * Supplies the module's registration set on every get call, failing with the given message if the
 * module returns null; create is just a constructor shortcut.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements InstanceProvider {
    public final AppModule module;

    public SetProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Set<Registration<Listener>> set = module.provideRegistrations();
        NullChecks.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

    public static SetProviderFactory create(AppModule module) {
        return new SetProviderFactory(module);
    }
}
