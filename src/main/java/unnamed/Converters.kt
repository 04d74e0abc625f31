package unnamed

import androidx.room.TypeConverter

/**
 * The type converters of LetrasDatabase: each enum is stored as its id, and null stays null.
 */
class Converters {

    @TypeConverter
    fun fromArtistSource(source: MediaItem.ArtistSource?): Int? = source?.id

    @TypeConverter
    fun toArtistSource(id: Int?): MediaItem.ArtistSource? = MediaItem.ArtistSource.values().firstOrNull { it.id == id }

    @TypeConverter
    fun fromLyricsSource(source: LyricTranslation.Source?): Int? = source?.id

    @TypeConverter
    fun toLyricsSource(id: Int?): LyricTranslation.Source? = id?.let { LyricTranslation.Source.fromId(it) }

    @TypeConverter
    fun typeToId(type: MusicPlaylist.PlaylistType?): Int? = type?.id

    @TypeConverter
    fun idToType(id: Int?): MusicPlaylist.PlaylistType? = id?.let { MusicPlaylist.PlaylistType.getFromId(it) }
}
