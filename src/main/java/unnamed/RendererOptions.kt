/*
 * Mutable rendering settings; the two annotation-argument properties at the end are not stored but
 * read from options, so replacing options changes them.
 */
package unnamed

interface RendererOptions {
    var isVerbose: Boolean
    var withDefinedIn: Boolean
    var options: AnnotationFilter
    var isDebugMode: Boolean
    var typeNormalizer: TypeNormalizer
    var parameterNameRenderer: ParameterNameRenderer

    /**
     * The interface does not tie this stored flag to includesAnnotationArguments, which reads
     * options instead.
     */
    var isAnnotationArgumentsIncluded: Boolean

    var excludedTypes: Set<MemberScope>

    var modifiers: Set<RenderingModifier>

    var classifierNamePolicy: SynthesizedFilter
    var isReceiverRendered: Boolean

    var isPropertyModifiers: Boolean
    var isAnnotationArgumentNames: Boolean
    var isDefaultValuesRendered: Boolean

    val includesAnnotationArguments: Boolean
        get() = options.includeAnnotationArguments

    val includesEmptyAnnotationArguments: Boolean
        get() = options.includeEmptyAnnotationArguments
}
