/*
 * Shows a bottom sheet that lets the user pick a playlist for an album, artist or song, and
 * returns the choice to the caller instead of changing any playlist itself. The static start
 * helpers turn the media item into a serializable SongsSource and pass it in the intent under
 * BK_SONGS_SOURCE. onCreate reads that source back, builds the header and PlaylistAdapter, and
 * fills the list once PlaylistsHelper reports favorite and user playlists. A playlist tap or an
 * add tap sets a result code, echoes the source back, and finishes, so the caller's
 * onActivityResult decides what to do.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.fennenex.ouvirmusica.Activities.BottomSheetActivity
import com.fennenex.ouvirmusica.R

import java.io.Serializable

import unnamed.MediaAlbum
import unnamed.Artist
import unnamed.ArtworkSize
import unnamed.BaseSong
import unnamed.BottomSheetTitle
import com.bumptech.glide.Glide
import unnamed.LetrasAlbum
import unnamed.LetrasArtist
import unnamed.LocalAlbum
import unnamed.LocalArtist
import unnamed.MediaItem
import unnamed.PlaylistEntity
import unnamed.MusicPlaylist.PlaylistType
import unnamed.PlaylistAdapter
import unnamed.PlaylistsHelper

class AddSongsToAPlaylistBottomSheetActivity: BottomSheetActivity(), PlaylistAdapter.Listener {

    companion object {
        // songs item for the intent data
        const val BK_SONGS_SOURCE = "bk_songs_source"

        // result extras
        const val RDK_SONGS_SOURCE = "rdk_songs_source"
        /**
         * Playlist id and title are put only in the RESULT_CODE_EXISTENT_PLAYLIST result, never in
         * the new-playlist result.
         */
        const val RDK_PLAYLIST_ID = "rdk_playlist_id"
        const val RDK_PLAYLIST_TITLE = "rdk_playlist_title"

        /**
         * These custom result codes stand in place of RESULT_OK, so callers must compare
         * resultCode against them.
         */
        const val RESULT_CODE_NEW_PLAYLIST = 100
        const val RESULT_CODE_EXISTENT_PLAYLIST = 101

        @JvmStatic
        fun startAlbumForResult(activity: Activity, album: MediaAlbum, requestCode: Int) {
            val intent = createAlbumIntent(activity, album)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startArtistForResult(activity: Activity, artist: Artist, requestCode: Int) {
            val intent = createArtistIntent(activity, artist)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startSongForResult(activity: Activity, song: BaseSong, requestCode: Int) {
            val intent = createSongIntent(activity, song)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startAlbumFromFragment(fragment: Fragment, album: MediaAlbum, requestCode: Int) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(createAlbumIntent(context, album), requestCode)
        }

        fun startSongFromFragment(fragment: Fragment, song: BaseSong, requestCode: Int) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(createSongIntent(context, song), requestCode)
        }

        private fun createAlbumIntent(context: Context, album: MediaAlbum): Intent {
            // Picks the SongsSource subclass by source, casting the album to the matching concrete
            // type. The !! asserts throw if an id or name is null, and any other source throws
            // RuntimeException before an intent is built.
            return when (album.source) {
                MediaItem.ArtistSource.LOCAL -> {
                    album as LocalAlbum
                    val sourceItem = LocalAlbumSource(album.source, album.sourceId!!, album.albumId!!)
                    createIntent(context, sourceItem)
                }
                MediaItem.ArtistSource.LETRAS -> {
                    album as LetrasAlbum
                    // The Letras artist name goes into the dns field and the album name into the
                    // url field of LetrasAlbumSource.
                    val sourceItem = LetrasAlbumSource(album.source, album.sourceId!!, album.artistName!!, album.albumName!!)
                    createIntent(context, sourceItem)
                }
                else -> throw RuntimeException("Media source not supported: ${album.source}")
            }
        }

        private fun createArtistIntent(context: Context, artist: Artist): Intent {
            return when (artist.source) {
                MediaItem.ArtistSource.LOCAL -> {
                    artist as LocalArtist
                    val sourceItem = LocalArtistSource(artist.source, artist.sourceId!!, artist.artistId!!)
                    createIntent(context, sourceItem)
                }
                MediaItem.ArtistSource.LETRAS -> {
                    artist as LetrasArtist
                    // The artist name is stored as the dns field of LetrasArtistSource.
                    val sourceItem = LetrasArtistSource(artist.source, artist.sourceId!!, artist.name!!)
                    createIntent(context, sourceItem)
                }
                else -> throw RuntimeException("Media source not supported: ${artist.source}")
            }
        }

        private fun createSongIntent(context: Context, song: BaseSong): Intent {
            // A song from either source needs only its source and sourceId, so both cases share
            // one SongSource.
            return when (song.source) {
                MediaItem.ArtistSource.LOCAL,
                MediaItem.ArtistSource.LETRAS -> {
                    val sourceItem = SongSource(song.source, song.sourceId!!)
                    createIntent(context, sourceItem)
                }
                else -> throw RuntimeException("Media source not supported: ${song.source}")
            }
        }

        private fun createIntent(context: Context, songsSource: SongsSource): Intent {
            val intent = Intent(context, AddSongsToAPlaylistBottomSheetActivity::class.java)
            // This resolves to the Serializable overload of putExtra because SongsSource
            // implements Serializable. That is also why onCreate reads it back with
            // getSerializable.
            intent.putExtra(BK_SONGS_SOURCE, songsSource)
            return intent
        }
    }

    private lateinit var songsSource: SongsSource
    private lateinit var headerView: BottomSheetTitle
    private lateinit var adapter: PlaylistAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments: Bundle? = intent.extras
        // With no extras, the activity finishes before any lateinit field or view is set up.
        if (arguments == null) {
            finish()
            return
        }
        // The cast is non-nullable, so a missing or differently typed extra throws here instead of
        // finishing quietly.
        songsSource = arguments.getSerializable(BK_SONGS_SOURCE) as SongsSource
        headerView = BottomSheetTitle(this).apply {
            setTitle(getString(R.string.menu_option_add_to_playlist))
        }
        adapter = PlaylistAdapter(this, Glide.with(this)).apply { setListener(this@AddSongsToAPlaylistBottomSheetActivity) }

        // Only the top padding changes, to half the default padding. Turning clipToPadding off
        // lets rows scroll into that padded area.
        with(recyclerView) {
            val spaceSize = resources.getDimensionPixelSize(R.dimen.default_half_padding)
            setPadding(paddingLeft, spaceSize, paddingRight, paddingBottom)
            clipToPadding = false
        }
        setRecyclerBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setHeaderView(headerView)
        setRecyclerAdapter(adapter)
        // The adapter starts empty and is filled only when the helper's onResult callback runs.
        loadPlaylists {
            adapter.setItems(it)
        }
    }

    /**
     * The first value is the artwork edge size and the second is 40 percent of the artwork height.
     * For example, a height of 1000 gives 400.
     */
    override fun getSheetOffsets(): Pair<Int, Int> {
        val artworkSize = ArtworkSize(this)
        return Pair(artworkSize.edgeSize, (artworkSize.height * 0.4).toInt())
    }

    /**
     * Returns the chosen playlist along with the same songs source that came in, then closes the
     * sheet.
     */
    override fun onPlaylistClick(playlist: PlaylistEntity) {
        val intent = Intent().apply {
            putExtra(RDK_SONGS_SOURCE, songsSource)
            putExtra(RDK_PLAYLIST_ID, playlist.playlistId)
            putExtra(RDK_PLAYLIST_TITLE, playlist.title)
        }
        setResult(RESULT_CODE_EXISTENT_PLAYLIST, intent)
        finish()
    }

    override fun onPlaylistOptionsClick(playlist: PlaylistEntity) {
        // do nothing here.
    }

    /**
     * Sends back only the songs source, since no playlist exists yet for an id or title.
     */
    override fun onAddPlaylistClick() {
        val intent = Intent().apply {
            putExtra(RDK_SONGS_SOURCE, songsSource)
        }
        setResult(RESULT_CODE_NEW_PLAYLIST, intent)
        finish()
    }

    private fun loadPlaylists(onLoaded: (List<PlaylistEntity>) -> Unit) {
        PlaylistsHelper.loadPlaylistCounts(listOf(PlaylistType.FAVORITE, PlaylistType.USER)).onResult {
            // A null result value becomes an empty list, so the sheet shows no playlists rather
            // than failing.
            onLoaded(it.value ?: listOf())
        }
    }

    /**
     * The sealed base plus Serializable lets the source round-trip through intent extras. Each
     * subclass adds the ids its kind needs to find its songs.
     */
    sealed class SongsSource(val source: MediaItem.ArtistSource, val sourceId: String): Serializable
    class SongSource(source: MediaItem.ArtistSource, sourceId: String) : SongsSource(source, sourceId)
    class LocalArtistSource(source: MediaItem.ArtistSource, sourceId: String, val localId: Int) : SongsSource(source, sourceId)
    class LetrasArtistSource(source: MediaItem.ArtistSource, sourceId: String, val dns: String) : SongsSource(source, sourceId)
    class LocalAlbumSource(source: MediaItem.ArtistSource, sourceId: String, val localId: Int) : SongsSource(source, sourceId)
    class LetrasAlbumSource(source: MediaItem.ArtistSource, sourceId: String, val dns: String, val url: String) : SongsSource(source, sourceId)
}
