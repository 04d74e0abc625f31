/*
 * Shows a bottom sheet listing audio sources and returns the chosen one to the caller. The base
 * class installs the AudioSourceAdapter through createAdapter, and onCreate then fills it with the
 * item list and current source from the launch extras. Picking a source finishes the sheet with
 * result code 100 and the source under rk_audio_source.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennenex.ouvirmusica.Frontend.AudioSourceAdapter
import com.fennenex.ouvirmusica.R
import unnamed.AudioSource
import unnamed.BottomActionSheetAdapter
import unnamed.BottomActionSheetAdapter.ActionSheetListener
import unnamed.BottomSheetTitle
import com.bumptech.glide.Glide
import unnamed.MediaItem.ArtistSource

// Action clicks are handled by the default implementations of AudioSourceAdapter.Listener.
open class AudioSourceBottomActionSheetActivity : BottomActionSheetActivity(),
    ActionSheetListener, AudioSourceAdapter.Listener {

    private lateinit var headerView: BottomSheetTitle
    private lateinit var adapter: AudioSourceAdapter
    private lateinit var audioSourcesItems: ArrayList<AudioSourceAdapter.Item>
    private var currentAudioSource: AudioSource? = null


    /**
     * Keeps the adapter in a field so onCreate can fill it after the base class has installed it.
     */
    override fun createAdapter(): BottomActionSheetAdapter {
        return AudioSourceAdapter(this, Glide.with(this)).apply {
            adapter = this
            setListener(this@AudioSourceBottomActionSheetActivity)
        }
    }


    override fun createHeaderView(): View {
        return BottomSheetTitle(this).also {
            it.title = getString(R.string.bottom_sheet_header_title_choose_the_audio_source)
            headerView = it
        }
    }

    override fun onAudioSourceSelected(audioSource: AudioSource) {

        val resultData = Intent().apply {
            putExtra("rk_audio_source", audioSource)
        }
        setResult(100, resultData)

        finish()
    }


    /**
     * YouTube and the library throw because they need no connection; other sources fall through
     * with nothing done here.
     */
    override fun onConnectRequested(audioSource: AudioSource) {
        when (audioSource) {
            AudioSource.YOUTUBE, AudioSource.LIBRARY -> {
                throw RuntimeException("The $audioSource does not require a connection")
            }
        }
    }


    /**
     * Mirrors onConnectRequested: YouTube and the library throw, and other sources fall through.
     */
    override fun onDisconnectRequested(audioSource: AudioSource) {
        when (audioSource) {
            AudioSource.YOUTUBE, AudioSource.LIBRARY -> {
                throw RuntimeException("The $audioSource does not require a disconnection")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras the sheet closes at once instead of showing an empty list.
        val arguments = intent.extras ?: run {
            finish()
            return
        }
        // The song source must be present or the cast throws, and the item list is asserted
        // non-null. The current source may be null.
        val songSource = arguments.getSerializable("bk_song_source") as ArtistSource
        val songSourceId = arguments.getString("bk_song_source_id")
        audioSourcesItems = arguments.getParcelableArrayList<AudioSourceAdapter.Item>("bk_audio_sources_items")!!
        currentAudioSource =
            arguments.getSerializable("bk_current_audio_source") as AudioSource?

        adapter.setItems(audioSourcesItems)
        // The base class measures the sheet on the first pre-draw, which comes after onCreate, so
        // these rows count toward its height.
        adapter.setSelectedAudioSource(currentAudioSource)
    }
}
