/*
 * Room entity with one row per video of a song_lyrics row. The composite key stores each pair
 * once, and the cascade deletes the rows together with their song_lyrics row.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * A YouTube video of a song that has subtitles.
 */
@Entity(
    tableName = "subtitled_videos",
    primaryKeys = ["song_lyrics_id", "youtube_id"],
    foreignKeys = [ForeignKey(entity = SongLyrics::class, parentColumns = ["id"], childColumns = ["song_lyrics_id"], onDelete = ForeignKey.CASCADE)]
)
data class SubtitledVideo(
    @ColumnInfo(name = "song_lyrics_id") val songLyricsId: Int,
    @ColumnInfo(name = "youtube_id") val youtubeId: String
)
