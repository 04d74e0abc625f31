/*
 * Exposes a list of annotation items as Annotations. Iteration and the emptiness check read the
 * list through a delegate from storageManager built around compute, while finding and checking
 * annotations fall back to the interface defaults.
 */
package unnamed

open class LazyAnnotations(
  storageManager: StorageManager,
  compute: Function0<List<AnnotationItem>>
) : Annotations {

  private val annotations: List<AnnotationItem> by storageManager.c(compute)

  public override fun iterator(): Iterator<AnnotationItem> {
    return annotations.iterator()
  }

  public override fun isEmpty(): Boolean {
    return annotations.isEmpty()
  }

  public override fun findAnnotation(fqName: fw7): AnnotationItem? {
    return super<Annotations>.findAnnotation(fqName)
  }

  public override fun hasAnnotation(fqName: fw7): Boolean {
    return super<Annotations>.hasAnnotation(fqName)
  }
}
