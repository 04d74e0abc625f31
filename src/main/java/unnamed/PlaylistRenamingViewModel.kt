/*
 * Holds a playlist name form as LiveData and renames an existing playlist, chosen by id, to the
 * entered name. setName stores the raw text and republishes the length, validity and too-long
 * values. createPlaylist chains two asynchronous PlaylistsHelper calls, a name availability check
 * and then the rename, and posts the outcome once as a Consumable. The isCreating flag is checked
 * and set under the object's monitor and stays set until the chain settles, so requests made in
 * between are dropped.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennenex.ouvirmusica.R

/**
 * Creation runs in two steps. requestCreatePlaylist signals the UI, then createPlaylist checks that
 * no user playlist has the name and renames playlistId to it.
 */
class PlaylistRenamingViewModel(application: Application) : AndroidViewModel(application) {

    private val _nameTooLong: MutableLiveData<Boolean>
    private val _createResult: MutableLiveData<Consumable<Boolean>>
    private val _nameLength: MutableLiveData<Int>
    private val _renameResult: MutableLiveData<Consumable<PlaylistRenamingDetails>>
    private val _nameValid: MutableLiveData<Boolean>

    /**
     * -1 means no id has been set, and createPlaylist reports an error while it stays -1.
     */
    private var playlistId: Long = -1L
    private var playlistName: String = ""
    private var playlistManager: PlaylistManager? = null
    /**
     * Set from the start of createPlaylist until a result is posted or the run exits early; while
     * it is set, both requestCreatePlaylist and createPlaylist return at once.
     */
    private var isCreating = false

    /**
     * Each value posted here has exactly one of newName and errorMessage non-null.
     */
    data class PlaylistRenamingDetails(val newName: String?, val errorMessage: String?)

    init {
        _nameLength = MutableLiveData()
        _nameValid = MutableLiveData()
        _nameTooLong = MutableLiveData()

        _createResult = MutableLiveData()
        _renameResult = MutableLiveData()

        /**
         * Starts as an empty name that is not valid and not too long.
         */
        _nameLength.value = 0
        _nameValid.value = false
        _nameTooLong.value = false
    }

    fun getNameTooLong(): LiveData<Boolean> {
        return _nameTooLong
    }

    fun getCreateResult(): LiveData<Consumable<Boolean>> {
        return _createResult
    }

    fun getNameLength(): LiveData<Int> {
        return _nameLength
    }

    fun getRenameResult(): LiveData<Consumable<PlaylistRenamingDetails>> {
        return _renameResult
    }

    fun getNameValid(): LiveData<Boolean> {
        return _nameValid
    }

    /**
     * Does nothing while a creation runs; otherwise it only posts a one-shot true for the UI to
     * act on.
     */
    fun requestCreatePlaylist() {
        synchronized(this) {
            if (isCreating) {
                return
            }

            _createResult.value = Consumable(true)
        }
    }

    fun createPlaylist() {
        synchronized(this) {
            if (isCreating) {
                return
            } else {
                isCreating = true
            }

            if (playlistManager == null) {
                playlistManager = PlaylistManager(getApplication<Application>())
            }

            // The trimmed name must be 1 to 50 characters; outside that range the run ends
            // silently with no LiveData update, so "   " trims to length 0 and nothing is posted.
            val name = playlistName.trim()
            val nameLen = name.length

            if (nameLen < 1 || nameLen > 50) {
                isCreating = false
                return
            }

            PlaylistsHelper.isNameAvailable(name, MusicPlaylist.PlaylistType.USER).onResult { result ->

                val app = getApplication<Application>()

                // Checks run in order: a failed lookup, a taken name (data false), then null data
                // or an unset id; null means the rename goes ahead.
                val errorMessage = if (!result.isSuccess()) {
                    app.getString(R.string.create_playlist_error)
                } else if (result.getData() == false) {
                    app.getString(R.string.user_playlist_already_exists, name)
                } else if (result.getData() == null || this@PlaylistRenamingViewModel.playlistId == -1L) {
                    app.getString(R.string.create_playlist_error)
                } else {
                    null
                }

                // On any error the name is marked invalid, the message is posted and isCreating is
                // released.
                if (errorMessage != null) {
                    _nameValid.value = false
                    _renameResult.value = Consumable(
                        PlaylistRenamingDetails(null, errorMessage)
                    )
                    isCreating = false
                } else {

                    // Second asynchronous step; a failed rename posts the generic creation error.
                    PlaylistsHelper.renamePlaylist(playlistId, name).onResult { result ->
                        if (!result.isSuccess()) {
                            _nameValid.value = false
                            _renameResult.value = Consumable(
                                PlaylistRenamingDetails(
                                    null,
                                    app.getString(R.string.create_playlist_error)
                                )
                            )
                            isCreating = false
                            return@onResult
                        }
                        // Success posts the trimmed name as the new name.
                        _renameResult.value = Consumable(PlaylistRenamingDetails(name, null))
                        isCreating = false
                    }
                }
            }
        }
    }

    fun setName(name: String) {
        playlistName = name

        val trimmed = name.trim()
        // Length and the too-long flag use the untrimmed text, while validity also needs non-blank
        // text; for example, "  ab  " gives length 6 and is valid, and "   " gives length 3 and is
        // not.
        val len = playlistName.length
        val trimmedLength = trimmed.length

        _nameLength.value = len
        _nameValid.value = trimmedLength > 0 && len in 1..50
        _nameTooLong.value = len > 50
    }

    fun setPlaylistId(id: Long) {
        playlistId = id
    }

}
