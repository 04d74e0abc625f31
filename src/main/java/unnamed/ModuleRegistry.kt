/*
 * Keeps one sm7 per class loader in a process-wide concurrent map of weak references, so an unused
 * module can be reclaimed. A lookup reuses a live cached module, evicts cleared references, and
 * inserts a new module with putIfAbsent.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

private val moduleCache: ConcurrentMap<ng7, WeakReference<sm7>> = ConcurrentHashMap()

internal fun Class<*>.getOrCreateModule(): sm7 {
    val classLoader = xm7.f(this)
    val cacheKey = ng7(classLoader)
    val cachedRef = moduleCache[cacheKey]
    if (cachedRef != null) {
        val cached = cachedRef.get()
        if (cached != null) {
            return cached
        }
        // The two-argument remove deletes the entry only if it still holds this cleared reference,
        // so an entry another thread just stored survives.
        moduleCache.remove(cacheKey, cachedRef)
    }

    val newModule = sm7.c.a(classLoader)
    try {
        // The loop retries only when the value it finds was collected; if another thread's live
        // module wins, that one is returned and newModule is dropped.
        while (true) {
            val oldValue = moduleCache.putIfAbsent(cacheKey, WeakReference(newModule))
            if (oldValue == null) {
                return newModule
            }
            val existingModule = oldValue.get()
            if (existingModule != null) {
                return existingModule
            }

            // Old reference was gathered
            moduleCache.remove(cacheKey, oldValue)
        }
    } finally {
        cacheKey.a(null)
    }
}
