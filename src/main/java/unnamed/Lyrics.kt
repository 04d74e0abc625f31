/*
 * A Room entity for one row of the lyrics table, linked to its song_lyrics row by song_lyrics_id.
 * That column is indexed, so lookups and cascading deletes by parent don't scan the whole table.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One text of a song: the original lyrics or a translation. Deleting the song_lyrics row deletes
 * its texts.
 */
@Entity(
    tableName = "lyrics",
    foreignKeys = [ForeignKey(
        entity = SongLyrics::class,
        parentColumns = ["id"],
        childColumns = ["song_lyrics_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["song_lyrics_id"])]
)
class Lyrics {
    /**
     * Null until the row is inserted; Room then generates the value and stores it in column _id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long? = null

    /**
     * Must name an existing song_lyrics row for the foreign key to hold.
     */
    @ColumnInfo(name = "song_lyrics_id")
    var songLyricsId: Int? = null

    var lang: String? = null
    var name: String? = null
    var lyrics: String? = null
    var source: LyricTranslation.Source? = null
    var original: Boolean? = null
    var instrumental: Boolean? = null

    @ColumnInfo(name = "contributor_id")
    var contributorId: Int? = null

    @ColumnInfo(name = "contributor_name")
    var contributorName: String? = null
}
