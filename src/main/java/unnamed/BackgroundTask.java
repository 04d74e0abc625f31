/*
 * Lowers the running thread to Android's background priority, 10, then calls runInBackground.
 */
package unnamed;

public abstract class BackgroundTask implements Runnable {
    public abstract void runInBackground();

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        runInBackground();
    }
}
