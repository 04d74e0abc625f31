/*
 * Four boolean flags default to enabled and not muted, buffering or offline; the nested object
 * keeps every default.
 */
package unnamed

interface FeatureFlags2 {
    val isEnabled: Boolean get() = true
    val isMuted: Boolean get() = false
    val isBuffering: Boolean get() = false
    val isOffline: Boolean get() = false
    object DefaultFeatureFlags : FeatureFlags2
}
