package unnamed;

import android.content.Intent;

/** A screen (activity or fragment) that action helpers start activities for a result through. */
public interface HostComponent {
    void startActivityForResult(Intent intent, int requestCode);
}
