package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Representation of a reflected Java [Type], compared and hashed
 * by the type it represents.
 */
abstract class sn7 : es7 {

    /** The type this instance represents. */
    abstract fun Q(): Type

    /**
     * Equality ignores the subclass: any two sn7 instances wrapping an equal Type are equal, which
     * matches hashCode.
     */
    override fun equals(other: Any?) = other is sn7 && Q() == other.Q()

    override fun hashCode() = Q().hashCode()

    override fun toString() = "${this::class.java.name}: ${Q()}"

    companion object a {
        /**
         * Create the matching representation for a given Type
         */
        fun a(type: Type): sn7 {
            // Primitive classes are checked first so they never reach the general hn7 case.
            if (type is Class<*> && type.isPrimitive) {
                return rn7(type)
            }

            // Array classes and generic array types both map to en7; wildcards map to vn7, and
            // every other Type maps to hn7.
            if (type is GenericArrayType ||
                (type is Class<*> && type.isArray)) {
                return en7(type)
            }

            return when (type) {
                is WildcardType -> vn7(type)
                else -> hn7(type)
            }
        }
    }
}
