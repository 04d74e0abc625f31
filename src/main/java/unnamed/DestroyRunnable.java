/*
 * Adapts a Destroyable to Runnable: every run call invokes destroy on the held object, and create
 * is a factory shortcut.
 */
package unnamed;

public final class DestroyRunnable implements Runnable {

    public final Destroyable destroyable;

    public DestroyRunnable(Destroyable destroyable) {
        this.destroyable = destroyable;
    }

    public static Runnable create(Destroyable destroyable) {
        return new DestroyRunnable(destroyable);
    }

    @Override
    public final void run() {
        this.destroyable.destroy();
    }
}
