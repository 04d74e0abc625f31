/*
 * Holds a boolean signal that threads can wait on. awaitSignal blocks until signal sets the flag.
 * signal returns false if the flag was already set. consumeSignal clears the flag and returns its
 * previous value, so the flag can be signaled again. All three methods lock the same instance.
 */
package unnamed;

public final class BlockingFlag {
    public boolean signaled;

    public final synchronized void awaitSignal() throws InterruptedException {
        // The loop re-checks the flag after each wakeup, so a spurious wakeup cannot return before
        // the flag is set.
        while (!signaled) {
            wait();
        }
    }

    public final synchronized boolean signal() {
        if (signaled) {
            return false;
        }

        signaled = true;
        notifyAll();
        return true;
    }

    public final synchronized boolean consumeSignal() {
        boolean oldSignalValue = this.signaled;
        this.signaled = false;
        return oldSignalValue;
    }
}
