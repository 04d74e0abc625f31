/*
 * Converts plain Kotlin values into typed constant wrappers. Scalars and strings map one to one.
 * Primitive arrays are converted element by element through toConstantValue into an ArrayValue
 * whose element type is resolved from a module's built-ins. Any other value yields null.
 */
package unnamed

object ConstantValueFactory {
    /**
     * Elements that toConstantValue returns null for are dropped by mapNotNull. A null element is
     * kept as NullableNothingType. The array's type is computed only when the lambda is given a
     * module.
     */
    fun createArrayValue(elements: List<*>, type: PrimitiveType) =
        ArrayValue(elements.toList().mapNotNull(::toConstantValue)) { module ->
            module.builtIns.getPrimitiveArrayKotlinType(type)
        }

    fun createArrayValueWithType(value: List<ValueWrapper<*>>, type: ItemType) =
        ArrayValue(value) { type }

    /**
     * The order of the when branches matters only for readability, since every tested type is
     * distinct.
     */
    fun toConstantValue(value: Any?): ValueWrapper<*>? = when (value) {
        is Byte -> ByteConstantValue(value)
        is Short -> ShortConstantValue(value)
        is Int -> IntConstantValue(value)
        is Long -> LongConstantValue(value)
        is Char -> CharConstantValue(value)
        is Float -> FloatConstant(value)
        is Double -> DoubleConstant(value)
        is Boolean -> BooleanConstantValue(value)
        is String -> StringValue(value)
        is ByteArray -> createArrayValue(value.toList(), PrimitiveType.BYTE)
        is ShortArray -> createArrayValue(value.toList(), PrimitiveType.SHORT)
        is IntArray -> createArrayValue(value.toList(), PrimitiveType.INT)
        is LongArray -> createArrayValue(value.toList(), PrimitiveType.LONG)
        is CharArray -> createArrayValue(value.toList(), PrimitiveType.CHAR)
        is FloatArray -> createArrayValue(value.toList(), PrimitiveType.FLOAT)
        is DoubleArray -> createArrayValue(value.toList(), PrimitiveType.DOUBLE)
        is BooleanArray -> createArrayValue(value.toList(), PrimitiveType.BOOLEAN)
        // A null input gives a wrapper rather than null, so null is distinguishable from an
        // unsupported value.
        null -> NullableNothingType()
        else -> null
    }
}
