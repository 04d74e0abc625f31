/*
 * Base class for named visibilities. Subclasses decide visibility per call, toString returns the
 * name, and comparison is handed to DescriptorVisibilities.
 */
package unnamed

abstract class DescriptorVisibility(open val name: String, val isExposed: Boolean) {
    abstract fun isVisible(declarationDescriptor: PopUpComponent, receiver: Receiver, typeRef: TypeRef): Boolean

    open fun normalize(): DescriptorVisibility = this

    fun compareVisibility(visibility: DescriptorVisibility): Int? {
        return DescriptorVisibilities.compare(this, visibility)
    }

    final override fun toString() = name
}
