/*
 * A Declarable that adds value and sealed flags and redeclares visibility and abstractness.
 */
package unnamed

interface JavaClassFlags : Declarable {
    val isValue: Boolean
    val isSealed: Boolean
    override val visibility: DescriptorVisibility
    override val isAbstract: Boolean
}
