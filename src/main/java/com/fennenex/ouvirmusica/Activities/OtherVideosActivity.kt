/*
 * Bottom sheet that lists alternative video search results for an artist and song and returns the
 * chosen video id to the caller. onCreate reads the extras, sets the header and adapter, and
 * starts a search whose success fills the adapter. The sheet closes as cancelled when the player
 * switches songs or the configuration changes. The player listener is added once the service is
 * ready and removed in onStop.
 */
package com.fennenex.ouvirmusica.Activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerService
import com.fennenex.utillibrary.API.Youtube.YTSearchResult
import unnamed.ArtworkSize
import unnamed.BaseSong
import unnamed.BottomSheetTitle
import unnamed.ErrorType
import com.bumptech.glide.Glide
import unnamed.PlayerFacade
import unnamed.SearchResultAdapter
import unnamed.YoutubeSearchApi

class OtherVideosActivity : BottomSheetActivity() {

    lateinit var adapter: SearchResultAdapter

    private var artistName: String? = null
    private var songName: String? = null

    /**
     * Any song switch cancels the sheet, because the results were searched for the previous song.
     */
    private val playerListener = object : PlayerFacade.NoOpPlayerListener() {
        override fun onSongSwitched(oldSong: BaseSong?, newSong: BaseSong, skippedByUser: Boolean) {
            finishWithResult(null)
        }
    }

    /**
     * The peek height is 40% of the recommended artwork height, truncated; for example, a height
     * of 501 gives 200.4, which becomes 200. The width is used as it is.
     */
    override fun getSheetOffsets(): Pair<Int, Int> {
            val offsets = ArtworkSize(this)
            val peekOffset = (offsets.recommendedHeight * 0.4).toInt()
            return Pair(offsets.recommendedWidth, peekOffset)
        }

    fun readIntentExtras() {
        artistName = intent.getStringExtra("ek_artist")
        songName = intent.getStringExtra("ek_song_name")
    }

    /**
     * A null result cancels. A non-null result returns RESULT_OK with the video id stored under
     * rek_video_id.
     */
    fun finishWithResult(youtubeSearchResult: YTSearchResult?) {
        if (youtubeSearchResult != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("rek_video_id", youtubeSearchResult.videoId)
            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntentExtras()
        adapter = SearchResultAdapter(this, Glide.with(this))
        adapter.listener = object : SearchResultAdapter.OnItemClickListener {
            override fun onItemClick(youtubeSearchResult: YTSearchResult) {
                finishWithResult(youtubeSearchResult)
            }
        }

        setHeaderView(createHeaderView())
        setRecyclerAdapter(adapter)
        setRecyclerBackgroundColor(ContextCompat.getColor(this, R.color.white))

        searchVideos(artistName, songName)
    }

    override fun onServiceReady(playerService: PlayerService) {
        super.onServiceReady(playerService)
        playerService.player.addListener(playerListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change handled here closes the sheet as cancelled instead of laying it
        // out again.
        finishWithResult(null)
    }

    public override fun onStop() {
        // The player may be null if the service never connected, and in that case the safe call
        // skips removing the listener.
        val playerFacade = playerState
        playerFacade?.removeListener(playerListener)
        super.onStop()
    }

    fun createHeaderView(): View {
        val header = BottomSheetTitle(this)
        header.title = getString(R.string.bottom_sheet_header_title_other_videos)
        return header
    }

    fun searchVideos(artistName: String?, songName: String?) {
        // Builds the query as "artist - song" and turns a missing part into an empty string; for
        // example, a null artist with the song "Song" gives " - Song".
        val query = String.format("%s - %s", artistName ?: "", songName ?: "")
        YoutubeSearchApi.search(query, object : YoutubeSearchApi.SearchCallback {
            override fun onSuccess(results: ArrayList<out YTSearchResult>, query: String) {
                // Results that arrive after the sheet has started finishing are dropped instead of
                // being put into the adapter.
                if (isFinishing) return
                adapter.setItems(results)
            }

            override fun onError(errorCode: ErrorType, query: String) {
                if (isFinishing) return
            }
        })
    }
}
