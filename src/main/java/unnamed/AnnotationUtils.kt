/*
 * Wraps reflected annotations as JavaAnnotation: either the first whose class fqName equals the
 * given one, or all of them in order.
 */
package unnamed

internal fun Array<out Annotation>.findAnnotation(fqName: MemberScope): JavaAnnotation? {
    return firstOrNull {
        it.annotationClass.java.classId.fqName == fqName
    }?.let { JavaAnnotation(it) }
}

internal fun Array<out Annotation>.getAnnotations(): List<JavaAnnotation> {
    return mapTo(ArrayList(size)) { JavaAnnotation(it) }
}
