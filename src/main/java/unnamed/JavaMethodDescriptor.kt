/*
 * Interface whose default getValueParameters builds parameters from the declaring class, member
 * type and return type that implementers provide.
 */
package unnamed

interface JavaMethodDescriptor : xi7 {
    fun getValueParameters(): List<qv7> {
        return qv7.f.a(getDeclaringClass(), getMemberType(), getReturnType())
    }
    fun getVisibility(): ov7
    fun getDeclaringClass(): ex7
    fun getReturnType(): rv7
    fun getMemberType(): jv7

    enum class Compatibility {
        COMPATIBLE,
        NEEDS_WRAPPER,
        INCOMPATIBLE
    }
}
