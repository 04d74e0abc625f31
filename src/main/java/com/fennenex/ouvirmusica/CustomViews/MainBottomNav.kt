/*
 * Bottom navigation bar that inflates four item views, one per Destination, and reports taps to a
 * Listener. A tap only calls onDestinationSelected and does not move the highlight. The highlight
 * moves only when selectedItem is assigned: its setter deselects the old item's view and selects
 * the new one. getButton, hideItem and the selectedItem setter all depend on the item views found
 * during construction.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.ouvirmusica.R
import unnamed.BaseFragment
import unnamed.MoreFragment
import unnamed.PlaylistsFragment
import unnamed.SearchFragment
import unnamed.SuggestionsFragment

class MainBottomNav(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    enum class Destination(@JvmField val fragClass: Class<out BaseFragment>, @JvmField val fragTag: String, @JvmField val isStackable: Boolean) {
        HOME(SuggestionsFragment::class.java, "frag_tag_home", true),
        SEARCH(SearchFragment::class.java, "frag_tag_search", false),
        PLAYLISTS(PlaylistsFragment::class.java, "frag_tag_playlists", true),
        MORE(MoreFragment::class.java, "frag_tag_mais", true)
    }

    interface Listener {
        fun onDestinationSelected(destination: Destination)
    }

    private lateinit var homeButton: MainBottomNavItem
    private lateinit var searchButton: MainBottomNavItem
    private lateinit var playlistsButton: MainBottomNavItem
    private lateinit var moreButton: MainBottomNavItem

    var listener: Listener? = null
    /**
     * Starts at HOME. Assigning the value it already holds is a no-op, so the views are touched
     * only on a real change.
     */
    var selectedItem : Destination = Destination.HOME
        set(value) {
            if (field === value) {
                return
            }

            getButton(field).isSelected = false
            getButton(value).isSelected = true

            field = value
        }

    init {
        init(context)
    }

    fun hideItem(item: Destination) {
        getButton(item).visibility = View.GONE
    }

    private fun init(context: Context?) {
        // With a null context nothing is inflated and the lateinit buttons stay unset, so any
        // later getButton call throws UninitializedPropertyAccessException.
        if (context == null) {
            return
        }

        View.inflate(context, R.layout.main_bottom_nav, this)
        applyBackground()

        homeButton = findViewById(R.id.home_button)
        searchButton = findViewById(R.id.search_button)
        playlistsButton = findViewById(R.id.playlists_button)
        moreButton = findViewById(R.id.more_button)

        // Layout preview stops here, with no click handlers and no item highlighted.
        if (isInEditMode) {
            return  // Quando em edit mode, blz.
        }

        homeButton.setOnClickListener { listener?.onDestinationSelected(Destination.HOME) }
        searchButton.setOnClickListener { listener?.onDestinationSelected(Destination.SEARCH) }
        playlistsButton.setOnClickListener { listener?.onDestinationSelected(Destination.PLAYLISTS) }
        moreButton.setOnClickListener { listener?.onDestinationSelected(Destination.MORE) }

        // Set directly because selectedItem already holds HOME, so its setter would return early
        // without highlighting.
        homeButton.isSelected = true
        selectedItem = Destination.HOME
    }

    private fun applyBackground() {
        this.setBackgroundResource(R.color.md_grey_50)
    }

    private fun getButton(destination: Destination): MainBottomNavItem {
        return when(destination) {
            Destination.HOME -> homeButton
            Destination.SEARCH -> searchButton
            Destination.PLAYLISTS -> playlistsButton
            Destination.MORE -> moreButton
        }
    }

}
