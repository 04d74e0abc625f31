/*
 * Operations on map fields held in untyped container objects, so callers can read, copy, merge and
 * size them without knowing the concrete map type.
 */
package unnamed;

import java.util.Map;

public interface MapFieldHelper {

    // Metadata

    MapEntryMetadata<?, ?> getMetadata(Object container);

    // Access

    Map<?, ?> getMap(Object container);

    Object makeImmutable(Object container);

    Map<?, ?> getMutableMap(Object container);

    Object cloneMap(Object map);

    // Immutable

    boolean isImmutable(Object container);

    // Mutation

    Object mergeMaps(Object destination, Object source);

    // Utils

    int computeEntrySize(int fieldNumber, Object key, Object value);
}
