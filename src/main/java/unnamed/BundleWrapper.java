package unnamed;

import android.os.Bundle;

/**
 * Keeps the given bundle; the host is not stored.
 */
public class BundleWrapper {

    /**
     * Holds the same Bundle reference that was passed in.
     */
    public final Bundle bundle;

    public BundleWrapper(ActivityHost host, Bundle bundle) {
        this.bundle = bundle;
    }
}
