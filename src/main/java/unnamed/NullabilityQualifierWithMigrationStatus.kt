/*
 * Pairs a qs7 qualifier with a flag that defaults to false.
 */
package unnamed

internal data class NullabilityQualifierWithMigrationStatus(
    val qualifier: qs7,
    val isForWarningOnly: Boolean = false
)
