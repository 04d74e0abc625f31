package unnamed;

import android.os.Bundle;

/**
 * Receives the lifecycle events of a StateAwareActivity. Each event is a state change, reported
 * through onStateChanged unless a subclass overrides the event itself.
 */
public abstract class LifecycleCallback {
    public void onCreate(Bundle savedInstanceState) {
        onStateChanged();
    }

    public void onStart() {
        onStateChanged();
    }

    public void onResume() {
        onStateChanged();
    }

    public void onPause() {
        onStateChanged();
    }

    public void onStop() {
        onStateChanged();
    }

    public void onDestroy() {
        onStateChanged();
    }

    public void onStateChanged() {
    }
}
