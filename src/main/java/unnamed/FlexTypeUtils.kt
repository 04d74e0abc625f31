/*
 * Chooses qualifier values. createFlexible marks a Qualifier flexible only for NOT_NULL when
 * considerFlexible is set. selectGeneric picks one value from a set of candidates, and
 * selectFlexibility applies it to Nullability unless FORCE_FLEXIBILITY is preferred.
 */
package unnamed

fun createFlexible(
    nullability: Nullability?,
    accessMode: AccessMode?,
    theFlexibleOnTheRigh: Boolean,
    considerFlexible: Boolean
): Qualifier =
    if (considerFlexible && nullability == Nullability.NOT_NULL) {
        Qualifier(nullability, accessMode, true, theFlexibleOnTheRigh)
    } else Qualifier(nullability, accessMode, false, theFlexibleOnTheRigh)

fun <T: Any> Set<T>.selectGeneric(
    low: T,
    high: T,
    preferred: T?,
    theFlexibleOnTheRigh: Boolean
): T? {
    if (theFlexibleOnTheRigh) {
        val whatWeTryToEnhanceTo = when {
            low in this -> low
            high in this -> high
            else -> null
        }

        return when {
            // Example: the set {NOT_NULL} with preferred NULLABLE gives null rather than either
            // value.
            whatWeTryToEnhanceTo == low && preferred == high -> null
            preferred != null -> preferred
            else -> whatWeTryToEnhanceTo
        }
    }

    // Adds preferred, then returns a value only if exactly one remains: {NOT_NULL} plus NULLABLE
    // gives null.
    val effectiveOptions = preferred?.let { (this + it).toSet() } ?: this
    return effectiveOptions.singleOrNull()
}

fun Set<Nullability>.selectFlexibility(preferred: Nullability?, theFlexibleOnTheRigh: Boolean) =
    if (preferred == Nullability.FORCE_FLEXIBILITY) Nullability.FORCE_FLEXIBILITY
    else selectGeneric(Nullability.NOT_NULL, Nullability.NULLABLE, preferred, theFlexibleOnTheRigh)
