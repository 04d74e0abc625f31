/*
 * Declares a track node that is a Container of child Tracks, with bounds, depth, source and
 * optional original, and isIgnored defaulting to false.
 */
package unnamed

interface Track : BaseTrack, Container {

    val bounds: Bounds

    override val children: Collection<Track>

    val source: ItemType?

    val original: Track?

    val isLive: Boolean

    val depth: Int

    val isEnabled: Boolean

    fun isVisible(): Boolean

    fun isIgnored(): Boolean {
        return false
    }

    fun copyWith(source: ItemType, descriptorName: DescriptorName, value: Int): Track?
}
