/*
 * Runs a dialog for naming and creating a playlist, with the dialog's state held in
 * PlaylistCreationViewModel. Each text edit pushes the name into the view model. The fragment
 * observes five of its live data streams: name validity, name length, an over-length flag,
 * navigation events and creation results. From these it toggles the create button, updates the
 * counter and decides when to dismiss. Views are bound in onCreateView before onActivityCreated
 * registers observers that touch them. On dismiss, any listener hears either the created playlist
 * or that none was made, and is then cleared.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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

class CreatePlaylistDialogFragment : DialogFragment() {

    /**
     * Assigned in onActivityCreated; the text watcher and button handlers set up in onCreateView
     * call into it once they fire.
     */
    private lateinit var viewModel: PlaylistCreationViewModel
    /**
     * Cleared in onDismiss, so a set listener gets at most one callback per dismissal.
     */
    private var listener: DismissListener? = null
    private lateinit var playlistNameInputView: EditText
    private lateinit var playlistNameSizeView: TextView
    private lateinit var cancelButton: LetrasButton
    private lateinit var createButton: LetrasButton

    /**
     * Set only from a creation result carrying a playlist; onDismiss uses its presence to pick
     * which listener callback to run.
     */
    private var createdPlaylist: MusicPlaylist? = null

    /**
     * If the input view is no longer attached, its window token is null, so the token of the
     * activity's focused view is used instead.
     */
    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val windowToken = playlistNameInputView.windowToken
                ?: activity?.currentFocus?.windowToken
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    private fun showKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(playlistNameInputView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Any fragment already under the tag is removed in the same transaction, so only one such
     * dialog is added; committing with state loss lets this run after the activity has saved
     * state.
     */
    fun show(fragmentActivity: FragmentActivity) {
        val fragmentManager = fragmentActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("createPlaylistPopUpTag")
        if (prev != null) {
            fragmentTransaction.remove(prev)
        }
        fragmentTransaction.add(this, "createPlaylistPopUpTag").commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProviders.of(this).get(PlaylistCreationViewModel::class.java).also {
                viewModel = it
                // Null emissions are ignored here and in every observer below.
                it.getNameValid().observe(this, Observer { valid ->
                    val state = valid
                        ?: return@Observer

                    if (state) {
                        createButton.isEnabled = true
                        createButton.setButtonTextColor(ContextCompat.getColor(context!!, R.color.create_playlist_pop_up_fragment_create_button_text_color))
                    } else {
                        createButton.isEnabled = false
                        createButton.setButtonTextColor(ContextCompat.getColor(context!!, R.color.create_playlist_pop_up_fragment_create_button_disabled_text_color))
                    }
                })
                it.getNameLength().observe(this, Observer { length ->
                    val newLength = length
                        ?: return@Observer

                    // The counter pads to two digits against a fixed 50, e.g. a length of 7 shows
                    // as 07/50.
                    playlistNameSizeView.text = String.format("%02d/%d", newLength, 50)
                })
                it.getNameTooLong.observe(this, Observer { tooLong ->
                    val longCondition = tooLong
                        ?: return@Observer

                    val colorId = if (!longCondition) {
                        R.color.create_playlist_pop_up_fragment_playlist_name_size_view_text_color
                    } else {
                        R.color.create_playlist_pop_up_fragment_playlist_name_size_view_warning_text_color
                    }
                    playlistNameSizeView.apply {
                        setTextColor(ContextCompat.getColor(this@CreatePlaylistDialogFragment.context!!, colorId))
                    }
                })
                it.getNavigateEvent().observe(this, Observer { event ->
                    val navEvent = event
                        ?: return@Observer

                    // A null from consume is treated as false, so the dialog closes only when
                    // consume returns true.
                    val shouldNavigate = navEvent.consume() ?: false
                    if (shouldNavigate) {
                        hideKeyboard()
                        dismissAllowingStateLoss()
                    }
                })
                it.getCreationResult().observe(this, Observer { result ->
                    val creationResult = result
                        ?: return@Observer

                    // A non-empty error message shows a toast and keeps the dialog open, or
                    // dismisses if there is no context. An empty or null message falls through to
                    // the playlist check, which stores the playlist and dismisses.
                    val data = creationResult.consume()
                    data?.let { creationData ->
                        creationData.errorMessage?.let { errorMessage ->
                            if (errorMessage.isNotEmpty()) {
                                context?.let { context ->
                                    ToastHelper.getInstance(context).show(errorMessage)
                                } ?: run {
                                    dismissAllowingStateLoss()
                                }
                                return@Observer
                            }
                        }

                        creationData.playlist?.let { newPlaylist ->
                            createdPlaylist = newPlaylist
                            dismissAllowingStateLoss()
                        }
                    }
                })

                // The saved name is restored first, and the current text is then pushed
                // explicitly. This way the counter and button state are set even when nothing was
                // restored and no edit has happened yet.
                savedInstanceState?.let { bundle ->
                    playlistNameInputView.setText(bundle.getString("sisk_playlist_name", ""))
                }
                viewModel.setPlaylistName(playlistNameInputView.text.toString())
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored instance is dismissed right away instead of showing a dialog again
        return if (savedInstanceState == null) {
            // Fresh instances ignore touches outside, so the dialog closes only through back,
            // cancel or the view model's events.
            super.onCreateDialog(savedInstanceState).apply {
                setCanceledOnTouchOutside(false)
            }
        } else {
            // For a restored instance, showsDialog is turned off before dismissing, and a bare
            // Dialog is returned only because the method must return one.
            showsDialog = false
            dismissAllowingStateLoss()
            Dialog(requireContext())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val view = inflater.inflate(R.layout.fragment_create_playlist_pop_up, container, false)
        playlistNameInputView = view.findViewById(R.id.playlist_name_input_view)
        playlistNameInputView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // The create button is bound further down, but this lambda runs only on later
                    // editor actions, after it has been bound.
                    createButton.performClick()
                    true
                }

                else -> false
            }
        }
        playlistNameInputView.requestFocus()
        showKeyboard()

        playlistNameSizeView = view.findViewById(R.id.playlist_name_size_view)
        cancelButton = view.findViewById(R.id.cancel_button)
        createButton = view.findViewById(R.id.create_button)

        playlistNameInputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.setPlaylistName(text.toString())
            }
        })
        // Cancel goes through the view model's navigate event, whose observer hides the keyboard
        // and dismisses.
        cancelButton.setOnClickListener {
            viewModel.requestNavigate()
        }
        createButton.setOnClickListener {
            viewModel.createPlaylist()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When no playlist was created, including for cancel, back and error dismissals, the
        // listener receives onDismissedWithoutPlaylist.
        createdPlaylist?.let { playlist ->
            listener?.onPlaylistCreated(playlist)
        } ?: run {
            listener?.onDismissedWithoutPlaylist()
        }
        listener = null

        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that onActivityCreated reads back.
        outState.putString("sisk_playlist_name", playlistNameInputView.text.toString())
    }

    /**
     * For each dismissal with a listener set, exactly one of these two methods is called.
     */
    interface DismissListener {
        fun onPlaylistCreated(playlist: MusicPlaylist)
        fun onDismissedWithoutPlaylist()
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(): CreatePlaylistDialogFragment {
            return CreatePlaylistDialogFragment()
        }
    }
}
