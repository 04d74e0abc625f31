package unnamed

import com.fennenex.ouvirmusica.Services.PlayerService

/**
 * BaseFragment's player hooks for the fragments that follow the player (BasePlayerFragment,
 * LyricsVideoFragment). BaseFragment compiles without the player service, so they stand here.
 * The activity binds the service; each start hands the ready service to onServiceConnected.
 */
abstract class PlayerServiceFragment : BaseFragment() {

    private val serviceListener = PlayerMediaBridge.ServiceListener { service ->
        if (isAdded) {
            onServiceConnected(service)
        }
    }

    /** The connected service, or null until it is ready. */
    val playerService: PlayerService?
        get() = PlayerMediaBridge.get().getConnectedPlayer()

    val playerFacade: PlayerFacade?
        get() = playerService?.player

    override fun onStart() {
        super.onStart()
        PlayerMediaBridge.get().whenReady(serviceListener)
    }

    override fun onStop() {
        PlayerMediaBridge.get().removeListener(serviceListener)
        super.onStop()
    }

    open fun onServiceConnected(service: PlayerService) {}
}
