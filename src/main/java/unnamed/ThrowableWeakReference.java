/*
 * A weak reference to a Throwable whose hash and equality follow the referent's identity; the
 * identity hash is taken once at construction so hashCode stays stable after the referent is
 * collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {

  public final int identityHash;

  public ThrowableWeakReference(final Throwable r, final ReferenceQueue<Throwable> q) {
    super(r, q);
    // The identity hash needs a live referent, so a null one is refused with a
    // NullPointerException.
    if (r == null) {
      throw new NullPointerException("The referent cannot be null");
    }
    this.identityHash = System.identityHashCode(r);
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == null || obj.getClass() != ThrowableWeakReference.class) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    final ThrowableWeakReference ref = (ThrowableWeakReference) obj;
    // Different hashes mean different referents; with equal hashes, the referents themselves are
    // compared by identity, not by equals().
    if (identityHash != ref.identityHash) {
      // Cheap identity hash check before comparing the referents.
      return false;
    }
    return this.get() == ref.get();
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }

}
