/*
 * Acts as a dependency provider whose get forwards each call to the wrapped module's provideValue,
 * so it returns whatever that module returns.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DelegatingSupplier2 implements DependencyProvider {
    public final ValueModule source;

    public DelegatingSupplier2(ValueModule source) {
        this.source = source;
    }

    @Nullable
    @Override
    public final Object get() {
        return source.provideValue();
    }
}
