package unnamed

/**
 * Saves a ItemType and a flag.
 */
internal class TypeWithFlag(val type: ItemType, val markedNullable: Boolean)
