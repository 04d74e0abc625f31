package unnamed;

import android.content.Context;

/**
 * Lets a view's monitor hear that the app asks the user for permissions, when the system's dialog
 * covers the video.
 */
public class ViewObserverHelper {

    public interface ViewObserverListener {
        void onPermissionsRequested(int permissionFlag, String[] permissions);
    }

    private ViewObserverListener listener;

    public ViewObserverHelper(Context context) {
    }

    public void setListener(ViewObserverListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
