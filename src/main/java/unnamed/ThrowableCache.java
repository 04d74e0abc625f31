package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ThrowableCache - keeps a list of throwables for each throwable.
 *
 * <p>Entries are keyed by {@link ThrowableWeakReference} objects that refer to their throwable through the
 * reference queue. When a key's throwable is garbage collected, the key appears in the queue and
 * is used to expunge the entry.</p>
 */
public final class ThrowableCache {
    /**
     * Concurrency level 10 lets up to ten writers update the map without contending.
     */
    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> suppressedCache = new ConcurrentHashMap<>(16, 0.75F, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    /**
     * Finds or creates the list of throwables cached for a given throwable.
     *
     * @param throwable - the {@link Throwable} for which the cached list is desired.
     */
    public final List<Throwable> getSuppressedExceptions(Throwable throwable, boolean remove) {

        Reference<? extends Throwable> reference;

        // Entries whose throwable was collected are purged before each lookup, so lists for dead
        // throwables do not accumulate.
        while ((reference = referenceQueue.poll()) != null) {

            suppressedCache.remove(reference);
        }

        List<Throwable> list, extantKey;
        // The lookup key has no queue, so this temporary key is never enqueued for purging.
        list = suppressedCache.get(new ThrowableWeakReference(throwable, null));

        if (list != null) return list;

        // A synchronized Vector, because callers can share and add to the same list concurrently.
        list = new Vector<>(2);
        extantKey = suppressedCache.putIfAbsent(new ThrowableWeakReference(throwable, referenceQueue), list);

        // If another thread inserted first, its list is returned, so all callers share one list
        // per throwable.
        return extantKey == null ? list : extantKey;
    }
}
