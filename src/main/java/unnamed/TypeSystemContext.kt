/*
 * Declares the type queries that type checking relies on, covering captured types, type
 * parameters, projections, intersections, nullability and subtyping over TypeConstructor,
 * TypeArgument and BaseCallback values. Two default extension members build nullability handling
 * from base-interface operations.
 */
package unnamed

interface TypeSystemContext : TypeSystemContextBase {

    fun getCaptured(type: TypeConstructor): CapturedType?

    fun getTypeParameter(type: TypeConstructor): TypeParameter?

    fun getTypeArgument(type: TypeArgument): BaseCallback?

    fun typeWithoutAnnotations(type: BaseCallback): BaseCallback

    fun isStrictSubtype(subType: BaseCallback, superType: MemberScope): Boolean

    fun isNothingType(type: BaseCallback): Boolean

    fun isCapturedType(type: TypeConstructor): Boolean

    fun withoutNullability(baseCallback: BaseCallback): BaseCallback

    fun getProjection(type: TypeConstructor): TypeArgument

    fun isIntersection(type: TypeConstructor): Boolean

    fun getStarProjection(type: TypeConstructor): CapturedType

    /**
     * Only ContentCallback values can report marked nullability, and every other kind gives false.
     */
    fun BaseCallback.isMarkedNullable(): Boolean =
        this is ContentCallback && hasMarkedNullability(this)

    /**
     * Values that asContentCallback cannot convert are returned unchanged rather than made
     * nullable.
     */
    fun BaseCallback.makeNullable(): BaseCallback =
        asContentCallback(this)?.let { withNullability(it, true) } ?: this
}
