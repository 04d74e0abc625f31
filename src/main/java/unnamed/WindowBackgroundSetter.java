/*
 * Runnable that, when run, sets the stored drawable as the background of the window reached
 * through the owner's parent host.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class WindowBackgroundSetter implements Runnable {

    public final BackgroundLoader owner;
    public final Drawable drawable;

    public WindowBackgroundSetter(BackgroundLoader owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        BackgroundLoader owner = this.owner;
        owner.parent.host.getWindow().setBackgroundDrawable(drawable);
    }
}
