/*
 * Provider whose get returns an empty set after a non-null check. The module passed to the
 * constructor and to create is not stored.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory implements DependencyProvider {
  public EmptySetFactory(ProviderModule module) {}

  public static EmptySetFactory create(ProviderModule module) {
    return new EmptySetFactory(module);
  }

  @Override
  public final Object get() {
    Set set = Collections.emptySet();
    ProvisionChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
