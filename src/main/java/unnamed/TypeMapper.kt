/*
 * Maps Java type parameters to resolved ones; NullTypeMapper resolves nothing and returns null.
 */
package unnamed

interface TypeMapper {
    fun mapType(javaTypeParameter: TypeBoundsOwner): ResolvedTypeParameter?

    object NullTypeMapper : TypeMapper {
        override fun mapType(javaTypeParameter: TypeBoundsOwner) = null
    }
}
