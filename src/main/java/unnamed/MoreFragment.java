/*
 * Shows a "More" screen: a toolbar made the activity's action bar and a vertical list of
 * navigation entries, each of which opens a screen chosen from its entry type. onCreateView
 * inflates the layout, then sets up the action bar and then the list; the inner NavigationAdapter
 * is wrapped in a HeaderFooterAdapter, and this fragment is the listener of both, handling item
 * selection and the per-row load, visibility and bind callbacks. While resumed it registers itself
 * with a host activity that is a ScrollToTopTrigger, and unregisters on pause.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.InternalActivity;
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity;
import com.fennenex.ouvirmusica.Activities.MainActivity;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment implements NavigationAdapter.Listener, HeaderFooterAdapter.ItemListener, ScrollTrigger {

    public RecyclerView recyclerView;
    public ViewGroup rootView;
    public Toolbar toolbar;

    /**
     * Both adapters live in fields and outlive the view, so setupList can reattach them to the
     * list of a recreated view.
     */
    public NavigationAdapter adapter;
    public HeaderFooterAdapter wrappedAdapter;

    /**
     * Animates the row toward full opacity and zero vertical translation over 400 ms with a
     * decelerating curve; an offset of (index + 1) times the dimension is also requested for
     * translationY, and the row's starting alpha and offset come from onItemBound.
     */
    @Override
    public void onItemLoad(final View view, final int index) {
        int screenHeight = getResources().getDimensionPixelSize(R.dimen.most_popular_anim_y_const);
        ViewCompat.animate(view)
                .alphaBy(0)
                .alpha(1f)
                .translationYBy((index + 1) * screenHeight)
                .translationY(0f)
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        // Runs when each row's animation ends and clears the wrapped adapter's
                        // listener.
                        wrappedAdapter.setListener(null);
                    }
                })
                .start();
    }

    @Override
    public String getFragmentTag() {
        return "MoreFragment";
    }

    /**
     * Builds the entries in display order: a playlists entry leads only on small screens, then
     * popular, genres, settings and three social entries always follow. Example: a small screen
     * gives seven entries, any other size six.
     */
    public final List<NavigationItem> buildMenuItems() {
        Resources res = getResources();
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits, so the
        // small-size test ignores the other layout flags.
        int screenSize = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        List<NavigationItem> items = new ArrayList<>();
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            items.add(new NavigationItem(NavigationItem.NavItemType.PLAYLISTS, res));
        }
        items.add(new NavigationItem(NavigationItem.NavItemType.POPULAR, res));
        items.add(new NavigationItem(NavigationItem.NavItemType.GENRES, res));
        items.add(new NavigationItem(NavigationItem.NavItemType.SETTINGS, res));
        items.add(new NavigationItem(NavigationItem.NavItemType.FACEBOOK, res));
        items.add(new NavigationItem(NavigationItem.NavItemType.TWITTER, res));
        items.add(new NavigationItem(NavigationItem.NavItemType.INSTAGRAM, res));
        return items;
    }

    /**
     * Builds the adapters only while adapter is null, so a recreated view gets the existing ones
     * on its new list.
     */
    public void setupList() {
        if (adapter == null) {
            // The raw ArrayList cast holds because buildMenuItems creates its list as an
            // ArrayList.
            adapter = new NavigationAdapter(getContext(), (ArrayList) buildMenuItems());
            adapter.setListener(this);

            wrappedAdapter = new HeaderFooterAdapter(adapter);
            wrappedAdapter.setListener(this);
        }

        // The list is looked up on every call because each created view has its own RecyclerView,
        // and it is given the wrapper rather than the inner adapter.
        recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(wrappedAdapter);
    }

    /**
     * Requires the host to be a MainActivity, since any other host fails the cast with a
     * ClassCastException; toolbar must already be set, as onCreateView does first.
     */
    public final void setupActionBar() {
        ((MainActivity)getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        // The title settings apply only if the activity reports an action bar after the toolbar
        // has been set as it.
        if (actionBar != null) {
            String title = getString(R.string.bar_title_more);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /**
     * Reports each row as visible at once, with no condition checked.
     */
    @Override
    public void onItemVisible(View view, int index, HeaderFooterAdapter.VisibilityCallback callback) {
        callback.onVisible();
    }

    /**
     * Puts an entering row into its animation start state, transparent and shifted down by the
     * dimension, and any other row into its final state; a null view is ignored.
     */
    @Override
    public void onItemBound(View view, int index, boolean isEntering) {
        if (view == null) return;
        if (isEntering) {
            view.setAlpha(0f);
            view.setTranslationY(getResources().getDimensionPixelSize(R.dimen.most_popular_anim_y_const));
        } else {
            view.setAlpha(1f);
            view.setTranslationY(0f);
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerViewScrollHelper.scrollToTop(recyclerView);
    }

    /**
     * Chooses the intent in priority order: a ready intent from the item type, else an explicit
     * activity class, else InternalActivity hosting the type's fragment class with title and tag
     * extras. The popular entry also carries the most-accessed source, and the identify-song entry
     * gets an argument bundle with bk_open_acr_on_creation set. The click is tracked after
     * startActivity returns.
     */
    @Override
    public void onMenuItemSelected(final NavigationItem item) {
        Intent intent;
        if(item.getType().getIntent() != null) {
            intent = item.getType().getIntent();
        } else if (item.getType().getActivityClass() != null) {
            intent = new Intent(getActivity(), item.getType().getActivityClass());
            if (item.getType() == NavigationItem.NavItemType.POPULAR) {
                intent.putExtra("bk_source", AnalyticsTracker.LyricsSource.MOST_ACCESSED);
            }
        } else {
            intent = new Intent(getActivity(), InternalActivity.class);
            intent.putExtra("ik_fragment_class", item.getType().getFragClass());
            intent.putExtra("ik_title", item.getTitle());
            intent.putExtra("ik_fragment_tag", item.getType().getFragTag());
            if(item.getType() == NavigationItem.NavItemType.IDENTIFY_SONG){
                Bundle bundle = new Bundle();
                bundle.putBoolean("bk_open_acr_on_creation", true);
                intent.putExtra("ik_fragment_arguments", bundle);
            }
        }
        startActivity(intent);
        // track click in item
        AnalyticsTracker.trackMorePageClick(item.getType());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the toolbar must be found before setupActionBar, and rootView set before
        // setupList looks up the list inside it.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_more, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        setupActionBar();
        setupList();
        ((LetrasBaseActivity)getActivity()).showMiniPlayerBar();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before the view goes lets the retained adapters drop their tie to
        // the RecyclerView being destroyed.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Registration with a ScrollToTopTrigger host follows the resumed state: set after
        // super.onResume and cleared before super.onPause; hosts of other types are skipped.
        if(getActivity() instanceof ScrollToTopTrigger) {
            ((ScrollToTopTrigger) getActivity()).clearFragmentListener(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is tracked on every resume, not only when the view is first created.
        AnalyticsTracker.trackPageView(getContext(), AnalyticsTracker.ScreenName.MORE_FRAGMENT);
        if(getActivity() instanceof ScrollToTopTrigger) {
            ((ScrollToTopTrigger) getActivity()).setFragmentListener(this);
        }
    }
}
