/*
 * Turns the result of an artist screen into one of three actions: playing that artist's media,
 * opening an album screen, or showing an options menu. onActivityResult drops cancelled results,
 * missing data or media, and results whose artist source or source id differ from the given media,
 * then dispatches on the result code. openMedia plays a ContentItem through its dns, or otherwise
 * builds a playlist from the media and starts at its first song. openAlbum packs the album details
 * into extras for AlbumActivity. The analytics source is passed through to the playback launcher
 * or the album intent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fennenex.ouvirmusica.Activities.AlbumActivity

internal class MediaNavigator {

    fun onActivityResult(
        context: Context,
        resultCode: Int,
        data: Intent?,
        media: MediaArtist?,
        source: AnalyticsTracker.LyricsSource?
    ) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        if (data == null || media == null) {
            return
        }

        val sourceObj = data.getSerializableExtra("rdk_artist_source") as? MediaItem.ArtistSource
        val sourceId = data.getStringExtra("rdk_artist_source_id")
        // Both the source and the source id must equal the media's, so a result from a different
        // artist is ignored.
        if (media.source != sourceObj || media.sourceId != sourceId) {
            return
        }

        // Only codes 100, 101 and 102 are handled; any other code that is not RESULT_CANCELED,
        // including Activity.RESULT_OK (-1), reaches else and throws.
        when (resultCode) {
            100 -> {
                openMedia(context, media, source)
            }
            101 -> {
                // The album source is read from the same artist-source extra that was compared
                // above.
                val mediaAlbumSource = data.getSerializableExtra("rdk_artist_source") as MediaItem.ArtistSource
                val albumSourceId = data.getStringExtra("rdk_album_source_id")
                val mediaAlbumName = data.getStringExtra("rdk_album_name")
                // The album's artist name is taken from the media, not from the intent.
                val mediaAlbumArtistName = media.name
                openAlbum(context, mediaAlbumSource, albumSourceId, mediaAlbumName, mediaAlbumArtistName, source)
            }
            102 -> {
                showMediaMenu(context, media)
            }
            else -> throw RuntimeException("Unknown result code: $resultCode")
        }
    }

    fun openMedia(context: Context, media: MediaArtist, source: AnalyticsTracker.LyricsSource?) {
        if (media is ContentItem) {
            PlaybackLauncher
                .createForArtist(
                    context,
                    media.getDisplayName(context),
                    media.dns!!
                )
                .setPageSourceAndNotify(source)
        } else {
            val playlist = MusicPlaylist(media, context)
            // An empty playlist does nothing, so getSong(0) below always has a first song.
            if (playlist.isSongsEmpty()) {
                return
            }

            val song = playlist.getSong(0)
            val songName = (song as LocalSong).getDisplayName(context)
            val artistName = song.getArtistNameOrDefault(context)

            // Playback starts at index 0, the song whose names are copied onto the launcher next.
            val launcher = PlaybackLauncher.createForPlaylist(context, playlist, 0, true, true)
            launcher.songName = songName
            launcher.artistName = artistName
            launcher.setPageSourceAndNotify(source)
        }
    }

    fun showMediaMenu(context: Context, media: MediaArtist) {
        MenuOptions.getInstance().showMenu(context, media)
    }

    fun openAlbum(
        context: Context,
        mediaAlbumSource: MediaItem.ArtistSource,
        mediaAlbumSourceId: String,
        mediaAlbumName: String?,
        mediaAlbumArtistName: String?,
        source: AnalyticsTracker.LyricsSource?
    ) {
        val intent = Intent(context, AlbumActivity::class.java)
        intent.putExtra("ek_album_source", mediaAlbumSource)
        intent.putExtra("ek_album_source_id", mediaAlbumSourceId)
        intent.putExtra("ek_album_name", mediaAlbumName)
        intent.putExtra("ek_use_unknown_album_name_if_needed", true)
        intent.putExtra("ek_source", source)
        intent.putExtra("ek_album_artist_name", mediaAlbumArtistName)
        intent.putExtra("ek_use_unknown_album_artist_name_if_needed", true)
        context.startActivity(intent)
    }
}
