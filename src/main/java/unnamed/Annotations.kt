/*
 * Defines an iterable collection of annotation descriptors with lookup by fqName. Lookup runs
 * through the AnnotationsDefaults helpers. hasAnnotation reduces to findAnnotation, and
 * findAnnotation scans the iterator in order. The companion builds collections and shares one
 * empty instance across callers.
 */
package unnamed

interface Annotations : Iterable<AnnotationDescriptor> {
    fun hasAnnotation(fqName: MemberScope): Boolean = AnnotationsDefaults.hasAnnotation(this, fqName)
    fun isEmpty(): Boolean
    fun findAnnotation(fqName: MemberScope): AnnotationDescriptor? = AnnotationsDefaults.findAnnotation(this, fqName)

    object AnnotationsDefaults {
        fun findAnnotation(annotations: Annotations, fqName: MemberScope): AnnotationDescriptor? {
            // This is a linear scan that returns the first descriptor whose fqName equals the key
            // by ==. When more than one descriptor matches, later duplicates are never reached.
            for (annotation: AnnotationDescriptor? in annotations) {
                if (annotation?.fqName == fqName) {
                    return annotation
                }
            }
            return null
        }

        fun hasAnnotation(annotations: Annotations, fqName: MemberScope): Boolean {
            return annotations.findAnnotation(fqName) != null
        }
    }

    companion object Companion {
        fun create(annotations: List<AnnotationDescriptor>): Annotations {
            // An empty list always maps to the shared empty holder, so `empty` and
            // `create(emptyList())` return the same object.
            return if (annotations.isEmpty()) EMPTY_ANNOTATIONS_HOLDER else AnnotationsImpl(annotations)
        }

        val empty : Annotations get() = EMPTY_ANNOTATIONS_HOLDER

        private val EMPTY_ANNOTATIONS_HOLDER: Annotations = object : Annotations {
            override fun isEmpty(): Boolean = true

            // The result is always false, because the helper calls the findAnnotation override
            // below, which returns null.
            override fun hasAnnotation(fqName: MemberScope): Boolean {
                return Annotations.AnnotationsDefaults.hasAnnotation(this, fqName)
            }
            
            override fun iterator(): Iterator<AnnotationDescriptor> {
                return emptyList<AnnotationDescriptor>().iterator();
            }

            override fun toString(): String = "EMPTY"

            // This override skips the scan, since the iterator holds nothing.
            override fun findAnnotation(fqName: MemberScope): AnnotationDescriptor?  {
                return null;
            }
        }
    }
}
