/*
 * Star projection of a type parameter that reports out variance and builds the parameter's default
 * type the first time it is requested.
 */
package unnamed

class LazyTypeProjection(private val typeParameter: TypeParameter) : TypeProjectionBase() {
    private val lazyType = lazy(LazyThreadSafetyMode.PUBLICATION) {
        typeParameter.createDefaultType()
    }

    override fun isStarProjection(): Boolean = true
    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE

    override fun getType(): SongQueue = lazyType.value

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): ConfigurableNode {
        return this
    }
}
