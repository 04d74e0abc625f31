/*
 * Maps each nullability kind to its stored qualifier and returns a new Qualifier that copies the
 * warning-only flag, or null when the kind has no entry.
 */
package unnamed

import java.util.EnumMap

internal class NullabilityQualifierMap(val nullabilityQualifiers: EnumMap<TypeQualifierAnnotations.NullabilityKind, NullabilityQualifierWithMigrationStatus>) {
  fun findTypeQualifiers(nullabilityKind: TypeQualifierAnnotations.NullabilityKind): Qualifier? {
    return nullabilityQualifiers[nullabilityKind]?.let { Qualifier(it.qualifier, null, false, it.isForWarningOnly) }
  }
}
