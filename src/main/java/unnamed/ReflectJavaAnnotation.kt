/*
 * Holds one Java annotation and returns a new ReflectAnnotationArguments over it on each
 * getStoryData call.
 */
package unnamed

import java.lang.annotation.Annotation

class ReflectJavaAnnotation(name: Name?, val annotation: Annotation) : ConstantBase(name), StoriesDataProvider {
    override fun getStoryData(): JavaAnnotationArguments {
        return ReflectAnnotationArguments(annotation)
    }
}
