/*
 * Tracks a playlist name as the user types it, publishes its length and validity as LiveData, and
 * creates the playlist through PlaylistRepository. setPlaylistName refreshes the three name
 * observables. createPlaylist checks the trimmed name and starts at most one creation at a time.
 * The creating flag also blocks navigation until a callback clears it. Results and navigation are
 * sent as Consumable events.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennenex.ouvirmusica.R

class PlaylistCreationViewModel(application: Application) : AndroidViewModel(application) {

    private val nameLength = MutableLiveData<Int>()
    private val nameValid = MutableLiveData<Boolean>()
    private val nameTooLong = MutableLiveData<Boolean>()
    private val navigateEvent = MutableLiveData<Consumable<Boolean>>()
    private val creationResult = MutableLiveData<Consumable<PlaylistCreationDetails>>()
    private var playlistName = ""
    private var playlistRepository: PlaylistRepository? = null
    /**
     * Set under the lock in createPlaylist, and cleared by either callback or when the trimmed
     * length is rejected.
     */
    private var creating = false

    /**
     * These are the starting values for an empty name: length 0, not valid and not too long.
     */
    init {
        nameLength.value = 0
        nameValid.value = false
        nameTooLong.value = false
    }

    val getNameTooLong: LiveData<Boolean>
        get() = nameTooLong

    fun getNavigateEvent(): LiveData<Consumable<Boolean>> {
        return navigateEvent
    }

    fun getCreationResult(): LiveData<Consumable<PlaylistCreationDetails>> {
        return creationResult
    }

    fun getNameLength(): LiveData<Int> {
        return nameLength
    }

    fun getNameValid(): LiveData<Boolean> {
        return nameValid
    }

    fun requestNavigate() {
        synchronized(this) {
            if (!creating)
                navigateEvent.value = Consumable(true)
        }
    }

    fun createPlaylist() {
        synchronized(this) {
            if (creating)
                return
            creating = true
            // The repository is created on the first createPlaylist call and reused after that.
            if (playlistRepository == null) playlistRepository = PlaylistRepository(this.getApplication<Application>())
            val playlistName = playlistName.trim()
            val length = playlistName.length
            // For example, "   " trims to length 0, so creating is reset and no result event is
            // posted.
            if (length in 1..50)
                playlistRepository!!.createPlaylist(playlistName, PlaylistCreateCallback(playlistName, this))
            else
                creating = false
        }
    }

    fun setPlaylistName(name: String) {
        playlistName = name
        val newName = playlistName.trim()
        // Length and too-long use the untrimmed text, and validity also needs non-blank content; "
        // ab " gives length 4 and valid.
        val playlistLength = playlistName.length
        val newLength = newName.length
        nameLength.value = playlistLength
        nameValid.value = newLength > 0 && playlistLength in 1..50
        nameTooLong.value = playlistLength > 50
    }

    /**
     * The callbacks set exactly one of these: the playlist on success, or the message on error.
     */
    data class PlaylistCreationDetails(val playlist: MusicPlaylist?, val errorMessage: String?)

    /**
     * Its callbacks assign LiveData with value, so they must run on the main thread.
     */
    private class PlaylistCreateCallback(private val name: String, private val viewModel: PlaylistCreationViewModel) : PlaylistRepository.CreateCallback {

        /**
         * DUPLICATE_NAME_ERROR puts the trimmed name into its message; any other error gets a
         * generic message, and the name is then marked invalid.
         */
        override fun onError(errorTpe: PlaylistRepository.ErrorType) {
            val application = viewModel.getApplication<Application>()
            val errorMessage: String
            if (PlaylistRepository.ErrorType.DUPLICATE_NAME_ERROR == errorTpe) {
                errorMessage = application.getString(R.string.user_playlist_already_exists, name)
            } else {
                errorMessage = application.getString(R.string.create_playlist_error)
            }

            viewModel.nameValid.value = false
            viewModel.creationResult.value = Consumable(PlaylistCreationDetails(null, errorMessage))
            viewModel.creating = false
        }

        /**
         * On success nameValid is left unchanged; only the result and the creating flag change.
         */
        override fun onSuccess(playlist: MusicPlaylist) {
            viewModel.creationResult.value = Consumable(PlaylistCreationDetails(playlist, null))
            viewModel.creating = false
        }
    }
}
