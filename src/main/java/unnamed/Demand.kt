package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * A line of a contributed video subtitle; deleting the subtitle deletes its lines.
 */
@Entity(
    tableName = "contrib_videos_subtitles_lines",
    foreignKeys = [ForeignKey(entity = ContribVideoSubtitle::class, parentColumns = ["_id"], childColumns = ["contrib_video_subtitle_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("contrib_video_subtitle_id", "line_position", unique = true)]
)
class Demand
