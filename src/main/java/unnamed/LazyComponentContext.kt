/*
 * Bundles shared resolver components with a type mapper, and defers computing the default
 * nullability qualifiers until something first reads them.
 */
package unnamed

internal class LazyComponentContext(
    val components: ResolverComponents,
    val typeParameterResolver: TypeMapper,
    val delegateForDefaultTypeQualifiers: Lazy<NullabilityQualifierMap>
) {
    /**
     * The lazy delegate is evaluated on first read and then reused.
     */
    internal val defaultTypeQualifiers: NullabilityQualifierMap
            by delegateForDefaultTypeQualifiers

    /**
     * Built eagerly with this context, so the storage sees every field declared above it.
     */
    internal val typeParameterStorage: TypeResolver =
        TypeResolver(this, typeParameterResolver)

    internal val module: ModuleDescriptor get() = components.module

    internal val settings get() = components.settings
}
