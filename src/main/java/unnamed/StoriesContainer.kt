/*
 * Declares an enabled flag and access to StoriesEntry children, one at a time by fw7 or all
 * together.
 */
package unnamed

interface StoriesContainer : Declarable {

    val isEnabled: Boolean

    fun getChild(scope: fw7): StoriesEntry

    fun getChildren(): Collection<StoriesEntry>

}
