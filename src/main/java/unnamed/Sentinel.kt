/*
 * Marker interface with a single shared Default object implementing it.
 */
package unnamed

public interface Sentinel {
    public object Default : Sentinel
}
