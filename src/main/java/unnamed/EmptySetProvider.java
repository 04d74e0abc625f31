/*
 * Provider that ignores its module and returns an empty immutable set from every get call, after
 * the non-null check mp3.b performs.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements fp3 {

  public EmptySetProvider(iu1 module) {
  }

  public static EmptySetProvider create(iu1 module) {
    return new EmptySetProvider(module);
  }

  @Override
  public final Object get() {
    final Set<Object> emptySet = Collections.emptySet();
    mp3.b(emptySet, "Cannot return null from a non-@Nullable @Provides method");
    return emptySet;
  }
}
