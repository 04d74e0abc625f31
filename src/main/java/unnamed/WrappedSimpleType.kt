/*
 * Keeps the constructor's SimpleType so that type() returns it with that narrower type.
 */
package unnamed

class WrappedSimpleType(
        type: SimpleType, id: Int, flag: Boolean
) : TypedIndex(type, id, flag) {
    private val type2: SimpleType = type

    override fun type(): SimpleType {
        return type2
    }
}
