/*
 * A Runnable whose run does nothing; the AccessMarker constructor ignores its argument.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable() {
    }

    @Override
    public final void run() {
    }

    public EmptyRunnable(AccessMarker marker) {
        this();
    }
}
