/*
 * Exposes one optional location value, which implementations may leave null.
 */
package unnamed

public interface LookupLocation {
    val location: LocationInfo?
}
