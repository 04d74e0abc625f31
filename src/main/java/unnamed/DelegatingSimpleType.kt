/*
 * Forwards a simple type's arguments, constructor, nullability, member scope and annotations to a
 * wrapped delegate, while subclasses supply the delegate and a way to rebuild themselves around a
 * new one.
 */
package unnamed

abstract class DelegatingSimpleType : SimpleType() {

    abstract val delegate: SimpleType

    abstract fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType

    override val arguments: List<ConfigurableNode>
        get() = delegate.arguments

    override val constructor: TypeConstructor
        get() = delegate.constructor

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override val memberScope: MemberScope
        get() = delegate.memberScope

    override val annotations: Annotations
        get() = delegate.annotations

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        // Refinement rebuilds this wrapper around the refined delegate, and the cast throws if the
        // refiner returns a non-simple type.
        return replaceDelegate(kotlinTypeRefiner.refineType(delegate) as SimpleType)
    }
}
