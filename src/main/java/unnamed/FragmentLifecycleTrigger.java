package unnamed;

import android.content.Intent;

/** Receives the activity results that its host activity gets. */
public interface FragmentLifecycleTrigger {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
