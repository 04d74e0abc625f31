/*
 * Declares a Room entity table, unique on video_url, song_id and lang.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "contrib_videos_subtitles",
    indices = [Index("video_url", "song_id", "lang", unique = true)]
)
class ContribVideoSubtitle
