/*
 * Immutable attributes of a type use. Flexibility defaults to inflexible, and withFlexibility
 * returns a changed copy.
 */
package unnamed

data class JavaTypeAttributes(
        val howThisTypeIsUsed: TypeUsage,
        val flexibility: BoundFlexibility = BoundFlexibility.INFLEXIBLE,
        val isForAnnotationParameter: Boolean = false,
        val upperBoundOfTypeParameter: KotlinType? = null
) {
    fun withFlexibility(flexibility: BoundFlexibility) = copy(flexibility = flexibility)
}
