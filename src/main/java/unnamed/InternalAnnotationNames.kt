/*
 * Holds a fixed set of two fw7 values, built from the NoInfer and Exact names under
 * kotlin.internal.
 */
package unnamed

object InternalAnnotationNames {
    val annotations: Set<fw7> = setOf(
        fw7("kotlin.internal.NoInfer"),
        fw7("kotlin.internal.Exact")
    )
}
