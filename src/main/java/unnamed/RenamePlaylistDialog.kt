/*
 * A dialog for renaming a playlist. newInstance puts the playlist id and current name into the
 * arguments, and showRenameDialog attaches the dialog. onCreateView reads those arguments, finds
 * the views and sends every text change to PlaylistRenamingViewModel. onActivityCreated, which
 * must run after the views exist, observes the view model's LiveData, which controls the save
 * button state, the length counter and its colour, error toasts and dismissal. onDismiss tells the
 * listener once whether the rename was confirmed or cancelled, then clears the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fennenex.ouvirmusica.CustomViews.LetrasButton
import com.fennenex.ouvirmusica.R

class RenamePlaylistDialog : DialogFragment() {

    private lateinit var saveButton: LetrasButton
    private lateinit var cancelButton: LetrasButton
    private lateinit var playlistNameSizeView: TextView
    private lateinit var playlistNameInputView: EditText

    /**
     * Stays -1 until onCreateView reads the real id from the arguments.
     */
    private var playlistDbId: Long = -1L
    private lateinit var viewModel: PlaylistRenamingViewModel
    private lateinit var playlistName: String

    var listener: RenameListener? = null

    /**
     * Contains new playlist name
     */
    private var  editedName: String? = null

    interface RenameListener {
        fun onRenameConfirmed(name: String)

        fun onRenameCancelled()
    }

    /**
     * Any dialog already attached under the same tag is removed in the same transaction, so only
     * one rename dialog is attached at a time. commitAllowingStateLoss lets this run even after
     * the activity has saved its state.
     */
    fun showRenameDialog(fragmentActivity: FragmentActivity) {
        val fragMgr = fragmentActivity.supportFragmentManager
        val transaction = fragMgr.beginTransaction()
        val fragment = fragMgr.findFragmentByTag(RENAME_PLAYLIST_POP_UP_TAG)
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.add(this, RENAME_PLAYLIST_POP_UP_TAG).commitAllowingStateLoss()
    }

    /**
     * The keyboard is hidden first, while the input view still has its window token.
     */
    override fun dismissAllowingStateLoss() {
        hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it keeps its values across a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(PlaylistRenamingViewModel::class.java)

        // A valid name enables save with its normal colour; an invalid one disables it and uses
        // the disabled colour. Null values are ignored.
        viewModel.getNameValid().observe(this, Observer { isValid ->
            if (isValid == null) {
                return@Observer
            }
            if (isValid) {
                saveButton.setEnabled(true)
                saveButton.setButtonTextColor(ContextCompat.getColor(context!!, R.color.rename_playlist_pop_up_fragment_save_button_text_color))
            } else {
                saveButton.setEnabled(false)
                saveButton.setButtonTextColor(ContextCompat.getColor(context!!, R.color.rename_playlist_pop_up_fragment_rename_button_disabled_text_color))
            }
        })

        viewModel.getNameLength().observe(this, Observer { nameLength ->
            if (nameLength == null) {
                return@Observer
            }
            // The limit of 50 appears only in this text. A length of 7 shows "07/50", and 123
            // shows "123/50".
            playlistNameSizeView.text = String.format("%02d/%d", nameLength, 50)
        })

        viewModel.getNameTooLong().observe(this, Observer { nameTooLong ->
            if (nameTooLong == null) {
                return@Observer
            }
            val targetColorId = if (!nameTooLong)
                R.color.rename_playlist_pop_up_fragment_playlist_name_size_view_text_color
            else
                R.color.rename_playlist_pop_up_fragment_playlist_name_size_view_warning_text_color
            playlistNameSizeView.setTextColor(ContextCompat.getColor(context!!, targetColorId))
        })

        viewModel.getCreateResult().observe(this, Observer { request ->
            if (request == null) {
                return@Observer
            }
            // The dialog closes only when the consumed value is true; false or null leaves it
            // open.
            val save = request.consume()
            if (save == true) {
                hideKeyboard()
                dismissAllowingStateLoss()
            }
        })

        viewModel.getRenameResult().observe(this, Observer { result ->
            if (result == null) {
                return@Observer
            }
            val details = result.consume()
            if (details != null) {
                val errorMessage = details.errorMessage
                // A non-empty error message shows a toast and keeps the dialog open, unless the
                // fragment has lost its context, in which case it just dismisses.
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    val context = context
                    if (context == null) {
                        dismissAllowingStateLoss()
                        return@Observer
                    }
                    ToastHelper.getInstance(context).show(errorMessage)
                    return@Observer
                }
                // Storing newName before dismissing lets onDismiss report it as a confirmed
                // rename.
                if (details.newName != null) {
                    editedName = details.newName
                    dismissAllowingStateLoss()
                }
            }
        })

        // Restores the text typed before recreation, then gives the current text and id to the
        // view model so the counter and save button have values before any typing.
        if (savedInstanceState != null) {
            playlistNameInputView.setText(savedInstanceState.getString(SAVED_INSTANCE_STATE_PLAYLIST_NAME_KEY, ""))
        }
        viewModel.setName(playlistNameInputView.text.toString())
        viewModel.setPlaylistId(playlistDbId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            // a restored instance is dismissed instead of being shown again
            setShowsDialog(false)
            dismissAllowingStateLoss()
            return Dialog(requireContext())
        }
        // A touch outside the dialog does not cancel it; it closes only through the view model
        // results or an explicit dismiss.
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // make background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Asks the system to show the keyboard when the dialog window opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val arguments = arguments
        // Without arguments there is no id or name to work with, so the dialog dismisses and
        // creates no view.
        if (arguments == null) {
            dismiss()
            return null
        }

        // get parameters
        playlistDbId = arguments.getLong(PLAYLIST_ID_KEY)
        // The name argument is required; the !! throws if it is missing.
        playlistName = arguments.getString(PLAYLIST_NAME_KEY)!!

        val rootView = inflater.inflate(R.layout.fragment_rename_playlist_pop_up, container, false)

        playlistNameInputView = rootView.findViewById(R.id.playlist_name_input_view)
        playlistNameSizeView = rootView.findViewById(R.id.playlist_name_size_view)
        cancelButton = rootView.findViewById(R.id.cancel_button)
        saveButton = rootView.findViewById(R.id.save_button)

        // The keyboard's Done action triggers the same path as tapping save.
        playlistNameInputView.setOnEditorActionListener { _, actionId, _ ->
            // hit on "save"
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveButton.performClick()
                true
            } else {
                false
            }
        }
        playlistNameInputView.requestFocus()
        showKeyboard()

        // Each edit sends the full current text to the view model, which updates the validity and
        // length values observed above.
        playlistNameInputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.setName(s.toString())
            }
        })

        // Neither button closes the dialog directly; closing waits for the view model's create or
        // rename result observers.
        cancelButton.setOnClickListener { viewModel.requestCreatePlaylist() }

        saveButton.setOnClickListener { viewModel.createPlaylist() }

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // if a rename was confirmed
        if (editedName != null && !editedName!!.isEmpty() && editedName != playlistName) {
            if (listener != null) {
                listener!!.onRenameConfirmed(editedName!!)
            }
        } else if (listener != null) {
            listener!!.onRenameCancelled()
        }
        // Clearing the listener means each dialog instance reports its outcome at most once.
        listener = null
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onActivityCreated reads back.
        outState.putString(SAVED_INSTANCE_STATE_PLAYLIST_NAME_KEY, playlistNameInputView.text.toString())
    }

    private fun showKeyboard() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputManager != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            inputManager.showSoftInput(playlistNameInputView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        var token: IBinder? = null
        // the input view is not yet inflated when a restored dialog dismisses itself
        if (::playlistNameInputView.isInitialized && playlistNameInputView.windowToken != null) {
            token = playlistNameInputView.windowToken
        } else {
            token = activity?.currentFocus?.windowToken
        }
        if (inputManager != null && token != null) {
            inputManager.hideSoftInputFromWindow(token, 0)
        }
    }

    companion object {

        private const val RENAME_PLAYLIST_POP_UP_TAG = "renamePlaylistPopUpTag"
        private const val SAVED_INSTANCE_STATE_PLAYLIST_NAME_KEY = "sisk_playlist_name"
        private const val PLAYLIST_ID_KEY = "ak_playlist_db_id"
        private const val PLAYLIST_NAME_KEY = "ak_playlist_name"

        /**
         * Puts the id and name into the arguments bundle so onCreateView can read them.
         */
        @JvmStatic
        fun newInstance(playlistDbId: Long, playlistName: String): RenamePlaylistDialog {

            val fragment = RenamePlaylistDialog()

            val args = Bundle()
            args.putLong(PLAYLIST_ID_KEY, playlistDbId)
            args.putString(PLAYLIST_NAME_KEY, playlistName)
            fragment.setArguments(args)

            return fragment
        }
    }

}
