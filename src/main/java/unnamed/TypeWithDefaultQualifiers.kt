/*
 * Value holder pairing an item type with optional default qualifiers; two instances are equal only
 * when both fields match.
 */
package unnamed

class TypeWithDefaultQualifiers(
    type: ItemType,
    defaultQualifiers: Qualifier?
) {

    val type: ItemType = type

    val defaultQualifiers: Qualifier? = defaultQualifiers

    /**
     * Only the type destructures, as in val (type) = x.
     */
    operator fun component1(): ItemType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeWithDefaultQualifiers) return false

        if (type != other.type) return false
        return defaultQualifiers == other.defaultQualifiers
    }

    /**
     * Combines both hashes, with null qualifiers counting as 0, consistent with equals.
     */
    override fun hashCode(): Int {
        return 31 * type.hashCode() +
                (defaultQualifiers?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TypeAndDefaultQualifiers(type=$type, defaultQualifiers=$defaultQualifiers)"
    }

}
