/*
 * Acts as an annotation set that answers a lookup only for one fully qualified name, while being
 * non-empty yet yielding nothing when iterated.
 */
package unnamed

class FqNameAnnotationFilter(private val fqNameToMatch: FqName) : Annotations {

    /**
     * Returns MatchedAnnotation for the exact name given at construction and null for any other
     * name.
     */
    override fun findAnnotation(fqName: FqName) = if (fqName == fqNameToMatch) MatchedAnnotation else null

    override fun isEmpty() = false

    /**
     * Callers that enumerate see no entries, even though isEmpty reports false.
     */
    override fun iterator(): Iterator<AnnotationEntry> = emptyList<AnnotationEntry>().iterator()

}
