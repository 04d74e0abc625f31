/*
 * Passes every song switch, from the player or from setTemporarySong, through updateSong.
 * updateSong sets playbackSource under stateLock and posts the change to listeners on the main
 * thread. Player switches arrive only after bindPlayer has attached playerListener to the facade,
 * and they stop arriving after unbindPlayer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * Acompanha a música atual do player e uma música temporária, deixando explícito qual fonte está ativa.
 */
class NowPlayingController(context: Context) {
  private val stateLock = Any()
  private val mainHandler = Handler(Looper.getMainLooper())
  private val listeners = ArrayList<SongChangeListener>()

  /**
   * Starts as NONE, and onCreate sets it to PLAYER before any switch event arrives.
   */
  var playbackSource: PlaybackSource = PlaybackSource.NONE
    private set
  /**
   * The value is kept after the source returns to PLAYER, but getActiveSong ignores it then.
   */
  private var temporarySong: BaseSong? = null

  private val playerListener = object: PlayerFacade.NoOpPlayerListener() {
    override fun onSongSwitched(previousSong: BaseSong?, newSong: BaseSong, isPlaying: Boolean) {
      updateSong(previousSong, newSong, isPlaying, PlaybackSource.PLAYER)
    }
  }

  fun onAttach(context: Context) {
  }

  fun onCreate(savedInstanceState: Bundle?) {
    playbackSource = PlaybackSource.PLAYER
  }

  fun onNewIntent(intent: Intent?) {
    // Nada aqui por enquanto.
  }

  fun onDestroy() {
  }

  fun bindPlayer() {
    val facade = PlayerMediaBridge
      .get()
      .getPlayerFacade() ?: return
    // When no facade is available, nothing is attached, and player switches go unseen until
    // bindPlayer succeeds on a later call.
    facade.addListener(playerListener)
  }

  fun unbindPlayer(context: Context) {
    val facade = PlayerMediaBridge
      .get()
      .getPlayerFacade()
    facade?.removeListener(playerListener)

    if (!FeatureFlags.isEnabled(
        context,
        FeatureFlags.FeatureFlag.FLOATING_VIDEO
      )) {
      // Sem o vídeo flutuante, cancela a busca da playlist.
      PlayerMediaBridge
        .get()
        .getPlayerFacade() ?.cancelPlaylistFetch()
    }
  }

  fun addListener(listener: SongChangeListener) {
    synchronized(listeners) {
      // A duplicate registration is ignored, so each listener is called once per change.
      if (!listeners.contains(listener)) {
        listeners.add(listener)
      }
    }
  }

  fun removeListener(listener: SongChangeListener) {
    synchronized(listeners) {
      listeners.remove(listener)
    }
  }

  fun getCurrentSong(): BaseSong? = PlayerMediaBridge
    .get()
    .getPlayerFacade()
    ?.getCurrentSong()

  /**
   * Regra:
   * - Na fonte TEMPORARY_SONG, a música ativa é a temporária.
   * - Nas demais fontes, a música ativa é a do player.
   */
  fun getActiveSong(): BaseSong? = when(playbackSource) {
    PlaybackSource.TEMPORARY_SONG -> temporarySong
    else -> getCurrentSong()
  }

  fun setTemporarySong(song: BaseSong) {
    updateSong(null, song, false, PlaybackSource.TEMPORARY_SONG)
  }

  private fun updateSong(previousSong: BaseSong?, newSong: BaseSong?, isPlaying: Boolean, source: PlaybackSource) {
    synchronized(stateLock) {
      playbackSource = source
      when(source) {
        // Player switches leave temporarySong as it is; only the source changes.
        PlaybackSource.TEMPORARY_SONG -> temporarySong = newSong
        else -> {
        }
      }

      // Delivery happens on the main thread even when updateSong runs elsewhere, and it uses the
      // arguments of this call.
      mainHandler.post {
        // The copy is taken under the list's lock, so callbacks can add or remove listeners
        // without disturbing the loop.
        val snapshot = synchronized(listeners) { ArrayList(listeners) }
        for (listener in snapshot) {
          listener.onSongChanged(previousSong, newSong, isPlaying, source)
        }
      }
    }
  }

  enum class PlaybackSource {
    NONE,
    PLAYER,
    TEMPORARY_SONG,
    ;

    fun isPlayerOrOtherPlayersMode(): Boolean = this == PLAYER
  }

  interface SongChangeListener {
    fun onSongChanged(previousSong: BaseSong?, newSong: BaseSong?, isPlaying: Boolean, source: PlaybackSource)
  }
}
