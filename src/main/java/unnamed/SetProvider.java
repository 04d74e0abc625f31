/*
 * Provides a Set by asking the ProviderModule for its elements on each get call and passing the
 * result through a non-null check before returning it.
 */
package unnamed;

import java.util.Set;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SetProvider implements DependencyProvider<Set> {

    public final ProviderModule provider;

    public SetProvider(ProviderModule provider) {

        this.provider = provider;
    }

    public static SetProvider create(ProviderModule provider) {

        return new SetProvider(provider);
    }

    @Override
    public final Set get() {

        Set set = provider.getElements();
        NullChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

}
