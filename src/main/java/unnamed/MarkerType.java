/*
 * Declares no members; it only ties its type parameter to a Marker subtype.
 */
package unnamed;

public interface MarkerType<T extends Marker> {}
