/*
 * Wraps a reflected Java annotation as a SourceElement whose containing file is always
 * NO_SOURCE_FILE.
 */
package unnamed

import java.lang.annotation.Annotation

/**
 * Implementation of [SourceElement]
 */
class ReflectAnnotationSourceElement(val annotation: Annotation): SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
