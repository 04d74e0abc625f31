/*
 * Describes a container source that can also return its parent container.
 */
package unnamed

interface ParentSource : ContainerSource {
    fun getParent(): ContainerSource
}
