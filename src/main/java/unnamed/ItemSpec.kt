/*
 * Declares a named, typed item whose implementers must supply isEnabled2.
 */
package unnamed

interface ItemSpec : StoriesContainer {
    override fun isEnabled2(): Boolean
    val name: DescriptorName
    val type: ItemType
}
