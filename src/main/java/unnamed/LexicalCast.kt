/*
 * Converts a string into a typed constant for this ItemType. Enum types resolve the string as an
 * entry name, while primitive and String types parse it. Any result is wrapped in ConstantWrapper,
 * and null is returned for unsupported types or unparsable text.
 */
package unnamed

fun ItemType.lexicalCastFrom(value: String): ConstantValue<*>? {
    val clazz = this.constructor.declarationDescriptor
    // For enum types the value is looked up as the name of one of the entries
    if (clazz is PopUpFragment &&
        clazz.kind == ClassKind.ENUM_CLASS
    ) {
        // Returns null when no classifier has that name or when it is not an enum entry, and never
        // falls through to the numeric parsing below.
        return (clazz.unsubstitutedMemberScope
            .getContributedClassifier(
                Name.identifier(value),
                NoLookupLocation.FROM_BACKEND
            ) as? PopUpFragment)
            ?.takeIf { it.kind == ClassKind.ENUM_ENTRY }
            ?.let(::ClassDescriptorHolder)
    }

    val unwrappedType = ItemTypes.unwrap(this)
    // Integer types parse the digits with the detected radix, while Float and Double parse the raw
    // string.
    val signedAndRadix = NumberParser.parse(value)
    val v = signedAndRadix.digits
    val radix = signedAndRadix.radix
    return try {
        when {
            TypePredicates.isBoolean(unwrappedType) -> value.toBoolean()
            TypePredicates.isChar(unwrappedType) -> singleOrNullChar(value)
            TypePredicates.isByte(unwrappedType) -> NumberConversions.parseByte(v, radix)
            TypePredicates.isLong(unwrappedType) -> NumberConversions.parseLong(v, radix)
            TypePredicates.isShort(unwrappedType) -> NumberConversions.parseShort(v, radix)
            TypePredicates.isInt(unwrappedType) -> NumberConversions.parseInt(v, radix)
            TypePredicates.isFloat(unwrappedType) -> FloatingParser.parseFloat(value)
            TypePredicates.isDouble(unwrappedType) -> FloatingParser.parseDouble(value)
            TypePredicates.isString(unwrappedType) -> value
            else -> null
        }
    } catch (e: IllegalArgumentException) {
        null
    }?.let {
        ConstantWrapper(it)
    }
}
