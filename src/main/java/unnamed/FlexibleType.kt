/*
 * Models a type with a lower and an upper bound. Arguments, constructor, nullability, member scope
 * and annotations are all read from the delegate that each subclass supplies, while the two bound
 * accessors return the constructor's bounds.
 */
package unnamed

abstract class FlexibleType(val lowerBound: SimpleType, val upperBound: SimpleType) : AbstractKotlinType(), FlexibleTypeMarker,
    RigidTypeMarker {
    /**
     * The getters above read only this delegate and never the bounds themselves.
     */
    abstract val delegate: SimpleType

    override val arguments: List<TypeProjection>
        get() = delegate.arguments

    override val constructor: TypeConstructor
        get() = delegate.constructor

    override val isNullable: Boolean
        get() = delegate.isNullable

    override val memberScope: MemberScope
        get() = delegate.memberScope

    override val annotations: Annotations
        get() = delegate.annotations

    override fun isSubtypeOf(type: KotlinType): Boolean = false

    override val lowerBoundIfFlexible: KotlinType
        get() = lowerBound

    override val upperBoundIfFlexible: KotlinType
        get() = upperBound

    abstract fun renderType(renderer: DescriptorRenderer?, options: RenderingOptions?): String

    override fun toString(): String {
        return DescriptorRenderer.SHORT_NAMES.render(this)
    }
}
