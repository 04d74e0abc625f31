/*
 * Shows a ViewPager of tabs with a genre filter strip above it, taking the start tab and genre
 * from saved state first and then from arguments. Each page selection moves that position to the
 * top of tabStack, logs a screen view, resets the previously selected page and reapplies the genre
 * to the adapter. Genre picks from GenresFilterRecyclerView push the new filter to the adapter.
 * onBackPressed uses shouldBackGenreFirst to choose whether clearing the genre or popping the tab
 * stack comes first. The fragment registers with the activity as result listener in onCreateView
 * and as back handler in onResume, and removes itself in onDestroyView and onPause.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.CustomViews.GenresFilterRecyclerView
import com.fennenex.ouvirmusica.Frontend.CustomTabLayout
import com.fennenex.ouvirmusica.R

import java.util.Stack

class MostPopularFragment : BaseFragment(), GenresFilterRecyclerView.FilterListener,
    FragmentLifecycleTrigger, ChildFragmentTrigger {
  private var startPosition = 0
  private var genreName: String? = null
  private var genreDns: String? = null
  private lateinit var genresFilterRecyclerView: GenresFilterRecyclerView
  /**
   * This is true after a genre change and false after a tab change. It decides the order used in
   * onBackPressed and survives through onSaveInstanceState.
   */
  private var shouldBackGenreFirst = false
  private lateinit var pagerAdapter: TabPagerAdapter
  private var padding = 0
  /**
   * FadeInPreDrawListener reads this as its duration in milliseconds. It is loaded from a resource
   * in onCreateView.
   */
  var animationTime = 0L
    private set
  private var translationYOffset = 0.0f
  private lateinit var viewPager: ViewPager
  private lateinit var tabLayout: CustomTabLayout
  private lateinit var genresFilterContainer: FrameLayout
  /**
   * Holds the history of visited tabs with no duplicates, because a revisited position moves to
   * the top. For example, visiting 0, 2, 1 and then 2 leaves [0, 1, 2].
   */
  private var tabStack = Stack<Int>()
  /**
   * The value -1 means no page has been selected yet. While it is -1, the setupViewPager listener
   * skips resetPage and setGenreFilter.
   */
  private var selectedPosition = -1
  private lateinit var toolbar: Toolbar

  // ==============================================================================================
  // Lifecycle Methods
  // ==============================================================================================
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val activity = requireActivity()
    val context = requireContext()

    val view = inflater.inflate(R.layout.fragment_popular, container, false)

    animationTime =
      context.resources.getInteger(R.integer.short_animation_time).toLong()
    translationYOffset =
        context.resources.getDimensionPixelSize(R.dimen.most_popular_anim_y_const).toFloat()

    if (savedInstanceState != null) {
      startPosition = savedInstanceState.getInt("stpk_current_position", -1)
      genreName = savedInstanceState.getString("stpk_genre_name")
      genreDns = savedInstanceState.getString("stpk_genre_dns")
      shouldBackGenreFirst =
          savedInstanceState.getBoolean("stpk_genre_should_back_genre_first")

      // Each restored key is removed from the bundle after it has been read.
      if (savedInstanceState.containsKey("stpk_genre_name")) {
        savedInstanceState.remove("stpk_genre_name")
      }
      if (savedInstanceState.containsKey("stpk_genre_dns")) {
        savedInstanceState.remove("stpk_genre_dns")
      }
      if (savedInstanceState.containsKey("stpk_genre_was_music_tab_accessed")) {
        savedInstanceState.remove("stpk_genre_was_music_tab_accessed")
      }
      if (savedInstanceState.containsKey("stpk_genre_was_all_genre_acessed")) {
        savedInstanceState.remove("stpk_genre_was_all_genre_acessed")
      }
      if (savedInstanceState.containsKey("stpk_genre_should_back_genre_first")) {
        savedInstanceState.remove("stpk_genre_should_back_genre_first")
      }
    }

    val arguments = this.arguments
    // Arguments override the restored values. Each key is removed once read, so it applies only on
    // the first onCreateView, and later calls keep the current field values.
    if (arguments != null) {
      if (arguments.containsKey("bk_start_position")) {
        startPosition = arguments.getInt("bk_start_position", startPosition)
        arguments.remove("bk_start_position")
      }
      if (arguments.containsKey("bk_genre_name")) {
        genreName = arguments.getString("bk_genre_name")
        arguments.remove("bk_genre_name")
      }
      if (arguments.containsKey("bk_genre_dns")) {
        genreDns = arguments.getString("bk_genre_dns")
        arguments.remove("bk_genre_dns")
      }
    }

    toolbar = view.findViewById(R.id.toolbar)
    viewPager = view.findViewById(R.id.viewpager_top)
    genresFilterContainer = view.findViewById(R.id.genres_filter_container)
    // The adapter is built only after saved state and arguments have been read, so it starts with
    // the restored or passed genre.
    pagerAdapter =
      TabPagerAdapter(genreDns, childFragmentManager, resources, arguments)
    tabLayout = view.findViewById(R.id.main_tab)
    padding = resources.getDimensionPixelSize(R.dimen.default_padding)

    viewPager.adapter = pagerAdapter
    tabLayout.setupWithViewPager(viewPager)
    viewPager.currentItem = startPosition
    if (tabStack.contains(viewPager.currentItem)) {
      tabStack.remove(viewPager.currentItem)
    }
    tabStack.add(viewPager.currentItem)

    // This relies on padding, set just above. It also initializes genresFilterRecyclerView, which
    // onDestroyView, onActivityResult and clearGenreFilter use later.
    showGenresFilter()
    if (activity is ReceiverActivityCallback) {
      (activity as ReceiverActivityCallback).setResultListener(this)
    }
    setupViewPager()
    setupToolbar()

    val baseActivity = activity as LetrasBaseActivity
    baseActivity.showMiniPlayerBar()
    // On the first pre-draw, selectedPosition falls back to startPosition if no page selection has
    // set it yet, and the adapter is refreshed. Returning false skips that frame.
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        if (selectedPosition == -1) {
          selectedPosition = startPosition
        }
        pagerAdapter.notifyDataSetChanged()
        return false
      }
    })
    // This listener runs alongside the one added in setupViewPager. When popTabStack sets
    // currentItem to the new top, this listener removes that position and adds it back, so the
    // stack is unchanged: [0, 2] stays [0, 2].
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (tabStack.contains(position)) {
          tabStack.remove(position)
        }
        tabStack.add(position)
        openTabScreen(position)
      }
    })

    return view
  }

  /**
   * Unregisters from the activity and drops the filter listener before the view is torn down, so
   * no callback reaches a destroyed view.
   */
  override fun onDestroyView() {
    if (activity is ReceiverActivityCallback) {
      (activity as ReceiverActivityCallback).clearResultListener(this)
    }
    genresFilterRecyclerView.setListener(null)
    super.onDestroyView()
  }

  /**
   * The back handler is registered only while the fragment is resumed.
   */
  override fun onPause() {
    if (activity is BackPressedTrigger) {
      val backPressedTrigger = activity as BackPressedTrigger
      backPressedTrigger.clearBackHandler(this)
    }
    super.onPause()
  }

  override fun onResume() {
    val currentItem = viewPager.currentItem
    super.onResume()
    // A screen view is logged for the current tab on every resume, not only on page changes.
    openTabScreen(currentItem)
    if (activity is BackPressedTrigger) {
      val backPressedTrigger = activity as BackPressedTrigger
      backPressedTrigger.setBackHandler(this)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString("stpk_genre_name", genreName)
    outState.putString("stpk_genre_dns", genreDns)
    // This saves selectedPosition, not startPosition, so a restore reopens the last selected tab.
    // The value is -1 if no selection or pre-draw has happened yet.
    outState.putInt("stpk_current_position", selectedPosition)
    outState.putBoolean("stpk_genre_should_back_genre_first", shouldBackGenreFirst)
    super.onSaveInstanceState(outState)
  }

  /**
   * Positions other than 0, 1 and 2 log nothing.
   */
  private fun openTabScreen(position: Int) {
    when (position) {
      0 -> {
        AnalyticsTracker.trackPageView(
          context,
          AnalyticsTracker.ScreenName.TOP_SONGS_FRAGMENT
        )
      }
      1 -> {
        AnalyticsTracker.trackPageView(
          context,
          AnalyticsTracker.ScreenName.TOP_ARTISTS_FRAGMENT
        )
      }
      2 -> {
        AnalyticsTracker.trackPageView(
          context,
          AnalyticsTracker.ScreenName.TOP_ALBUMS_FRAGMENT
        )
      }
    }
  }

  /**
   * Métodos privados
   */
  private fun showGenresFilter() {
    val kActivity = requireActivity()

    genresFilterRecyclerView =
        kActivity.layoutInflater.inflate(R.layout.genres_filter, null) as GenresFilterRecyclerView

    val filterAspectRatio = 0.75f
    // With padding at 16 px, the filter gets 12 px of horizontal padding on each side.
    val paddingInPixels = (padding * filterAspectRatio).toInt()
    genresFilterRecyclerView.visibility = View.VISIBLE
    genresFilterRecyclerView.setListener(this)
    genresFilterRecyclerView.setFilter(genreDns, genreName)
    genresFilterRecyclerView.setPadding(paddingInPixels, 0, paddingInPixels, 0)
    genresFilterContainer.addView(genresFilterRecyclerView)

    // The container starts offset and transparent. FadeInPreDrawListener then animates it to alpha
    // 1 and translationY 0 on its first pre-draw.
    genresFilterContainer.translationY = translationYOffset
    genresFilterContainer.alpha = 0f
    genresFilterContainer.viewTreeObserver.addOnPreDrawListener(
        FadeInPreDrawListener(
            genresFilterContainer, this
        )
    )
  }

  private fun setupToolbar() {
    val localActivity = activity as LetrasBaseActivity
    localActivity.setSupportActionBar(toolbar)
    val supportActionBar = (activity as LetrasBaseActivity).supportActionBar
    if (supportActionBar != null) {
      val mTitle = getString(R.string.bar_title_popular)
      supportActionBar.setDisplayUseLogoEnabled(false)
      supportActionBar.setDisplayShowTitleEnabled(true)
      supportActionBar.title = mTitle
    }
  }

  private fun setupViewPager() {
    // Keeps up to two pages on each side of the current one attached.
    viewPager.offscreenPageLimit = 2
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        // The previously selected page is reset and the current genre is applied to the new
        // position. Both steps are skipped until a first selection exists.
        if (selectedPosition != -1) {
          pagerAdapter.resetPage(selectedPosition)
          pagerAdapter.setGenreFilter(genreDns, position, false)
        }
        selectedPosition = position

        // When the selected tab changes, the next back action should unwind the tab stack (first priority)
        // before clearing the genre filter (second priority).
        shouldBackGenreFirst = false
      }

      override fun onPageScrollStateChanged(state: Int) {
        // As soon as the user starts dragging, the currently selected page is reset, before the
        // new page is known.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
          pagerAdapter.resetPage(selectedPosition)
        }
      }
    })
  }

  /**
   * Returns true, meaning the back press was consumed, only when a genre name is set. In that case
   * it asks the filter view to select all genres.
   */
  private fun clearGenreFilter(): Boolean {
    if (!TextUtils.isEmpty(genreName)) {
      genresFilterRecyclerView.selectAllGenres()
      return true
    }
    return false
  }

  /**
   * Pops only when more than one entry exists, so the first tab always remains. [0, 2] pops 2 and
   * shows 0, returning true. [0] returns false.
   */
  private fun popTabStack(): Boolean {
    if (tabStack.size > 1) {
      tabStack.pop()
      val newTabPosition = tabStack.lastElement()
      viewPager.currentItem = newTabPosition
      return true
    }
    return false
  }

  /**
   * The new filter applies to the currently selected page, with the flag set to true.
   */
  override fun onCustomGenreSelected(genreFilter: GenreFilter) {
    genreDns = genreFilter.dns
    genreName = genreFilter.name
    pagerAdapter.setGenreFilter(genreDns, selectedPosition, true)

    // If the user just selected a genre, the next back action should clear the filter (first priority)
    // instead of unwinding the back stack (second priority).
    shouldBackGenreFirst = true
  }

  /**
   * Clears both genre fields before pushing the null filter to the current page.
   */
  override fun onAllGenresSelected() {
    genreDns = null
    genreName = null
    pagerAdapter.setGenreFilter(genreDns, selectedPosition, true)

    // If the user just changed the genre filter, the next back action should clear the filter (first priority)
    // instead of unwinding the back stack (second priority).
    shouldBackGenreFirst = true
  }

  override fun getScreenName(): String = "MostPopularFragment"

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Activity results are forwarded to the filter view, which was set up in showGenresFilter.
    genresFilterRecyclerView.handleActivityResult(requestCode, resultCode, data)
  }

  /**
   * With shouldBackGenreFirst true and a genre set, back clears the genre. With no genre set, it
   * pops the stack instead. It returns false only when no genre is set and the stack holds one
   * tab.
   */
  override fun onBackPressed(): Boolean {
    // After a genre change the filter is cleared before the tab stack is popped; otherwise the other way round.
    return if (shouldBackGenreFirst) {
      if (clearGenreFilter()) {
        true
      } else {
        popTabStack()
      }
    } else {
      if (popTabStack()) {
        true
      } else {
        clearGenreFilter()
      }
    }
  }
}
