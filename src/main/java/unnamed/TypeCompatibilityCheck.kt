/*
 * A predicate over two types; the nested AlwaysCompatible singleton accepts every pair.
 */
package unnamed

interface TypeCompatibilityCheck {
    fun check(what: TypeRef, from: TypeRef): Boolean

    object AlwaysCompatible : TypeCompatibilityCheck {
        override fun check(what: TypeRef, from: TypeRef) = true
    }
}
