/*
 * Wraps a PopUpFragment as a PopUpComponent whose type is the fragment's defaultType. Equality and
 * hash code depend only on the wrapped fragment.
 */
package unnamed

open class ClassTypeWrapper(private val classDescriptor: PopUpFragment, original: ClassTypeWrapper?) : PopUpComponent, RateAppPopUpContract {

    override val type: SimpleType
        get() = classDescriptor.defaultType

    final override val fragment: PopUpFragment
        get() = classDescriptor

    /**
     * Null or a non-wrapper gives a null right-hand side, so the result is false.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
