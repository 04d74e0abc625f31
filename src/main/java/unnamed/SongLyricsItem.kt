package unnamed

import com.fennenex.ouvirmusica.Backend.Models.Photo

open class SongLyricsItem : BaseSong(ArtistSource.LETRAS) {
    open fun getPhotoUrl(): String? {
        val photo = artist?.thumbnail
        return if(photo == null) {
            null
        } else {
            photo.imageUrl
        }
    }

    /**
     * Title and subtitle are stored in sourceId and sourceKey, so setting them also changes
     * getPath.
     */
    fun getTitle(): String? {
        return sourceId
    }

    /**
     * Null when artist is not a ContentItem.
     */
    fun getSyncedTrack(): ContentItem? {
        return artist as? ContentItem
    }

    open fun getPosition(): Int? {
        return position
    }

    fun getSubtitle(): String? {
        return sourceKey
    }

    fun setTitle(title: String?) {
        sourceId = title
    }

    open fun setPosition(position: Int?) {
        this.position = position
    }

    fun setSubtitle(subtitle: String?) {
        sourceKey = subtitle
    }

    /**
     * Example: id "a" and key "b" give "a/b"; key "" gives null.
     */
    override val path: String?
        get() {
        val id = sourceId
        val key = sourceKey

        // Only empty parts yield no path; null parts are joined as they are.
        return if (id?.isEmpty() == true || key?.isEmpty() == true)
            null
        else
            "${id}/${key}"
    }

    private var position: Int? = null
}

/** The song type that ProtoSongAdapter reads from the API: the same as SongLyricsItem. */
typealias TrackInfo = SongLyricsItem
