/*
 * Inflates the tab layout, makes its toolbar the activity's action bar with the playlists title,
 * and hosts PlaylistUserFragment in playlists_content under a fixed tag. While the fragment is
 * resumed, it registers that child with the activity as the scroll-to-top listener, and it
 * unregisters the child on pause.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fennenex.ouvirmusica.R

/**
 * The PLAYLISTS tab: under the tab's toolbar, the user's playlists (PlaylistUserFragment: favourites,
 * last listened, own playlists, sort and create). Tapping the tab again scrolls that list up.
 */
class PlaylistsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_playlists, container, false)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))
        activity.supportActionBar?.title = getString(R.string.nav_item_playlists)
        // The lookup by tag lets a recreated view keep the child that the fragment manager
        // restored, instead of adding a second one.
        if (childFragmentManager.findFragmentByTag(PlaylistUserFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.playlists_content, PlaylistUserFragment.newInstance(), PlaylistUserFragment.TAG)
                .commit()
        }
        return view
    }

    /**
     * This is null when the child is not attached yet or does not implement ScrollTrigger, and
     * then nothing is registered.
     */
    private val userPlaylists: ScrollTrigger?
        get() = childFragmentManager.findFragmentByTag(PlaylistUserFragment.TAG) as? ScrollTrigger

    override fun onResume() {
        super.onResume()
        userPlaylists?.let { (activity as? ScrollToTopTrigger)?.setFragmentListener(it) }
    }

    override fun onPause() {
        // Unregisters the same child that onResume registered, before the base pause runs.
        userPlaylists?.let { (activity as? ScrollToTopTrigger)?.clearFragmentListener(it) }
        super.onPause()
    }
}
