/*
 * Gives an empty Bundle wrapped in an already-completed future for any context it receives.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class EmptyBundleProvider implements BundleSource {
  @Override
  public final ListenableFuture<Bundle> getBundle(Context context) {
    return FutureFactory.immediate(new Bundle());
  }
}
