package unnamed;

import androidx.annotation.Nullable;

/**
 * A {@link DependencyProvider} backed by a {@link ValueSupplier}.
 */
public final class DelegatingSupplier implements DependencyProvider {

  public final ValueSupplier delegate;

  public DelegatingSupplier(ValueSupplier delegate) {
    this.delegate = delegate;
  }

  @Nullable
  @Override
  public final Object get() {
    // Each call asks the delegate again and may return null. Nothing is cached here.
    return delegate.supply();
  }

}
