/*
 * Hosts the bottom-navigation tabs in one content container, with navStack recording the order of
 * visited destinations, each held at most once. showTab selects the nav item, moves the
 * destination to the stack top, then reuses or creates the tab's fragment by tag and swaps it into
 * the container. Back goes first to a registered child handler, then walks the stack down past
 * destinations that are not stackable, and falls through to the base behaviour when nothing
 * suitable is left.
 */
package com.fennenex.ouvirmusica.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennenex.ouvirmusica.CustomViews.MainBottomNav;
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav.Destination;
import com.fennenex.ouvirmusica.R;

import java.util.Stack;

import unnamed.ActionType;
import unnamed.BackPressedTrigger;
import unnamed.BaseFragment;
import unnamed.ChildFragmentTrigger;
import unnamed.LogBuffer;
import unnamed.MostPopularFragment;
import unnamed.ScrollToTopTrigger;
import unnamed.ScrollTrigger;

public class MainActivity extends LetrasBaseActivity implements BackPressedTrigger, ScrollToTopTrigger {

    public MainBottomNav bottomNav;
    public ChildFragmentTrigger backHandler;
    public ScrollTrigger fragmentListener;

    /**
     * One-shot flags read by showTab only for MostPopularFragment: the first true one picks start
     * position 0, 1 or 2 and is reset.
     */
    public boolean startAtFirst = false;
    public boolean startAtSecond = false;
    public boolean startAtThird = false;

    /**
     * Top is the current tab; showTab removes a destination before pushing it, so no destination
     * repeats.
     */
    public final Stack<Destination> navStack = new Stack<>();

    // ----------------------------------------------------------------
    // View Interfaces
    // ----------------------------------------------------------------

    @Override
    public void setFragmentListener(ScrollTrigger listener) {
        this.fragmentListener = listener;
    }

    @Override
    public void clearFragmentListener(ScrollTrigger listener) {
        // Only the listener that registered last can clear itself, so a stale fragment cannot
        // unregister a newer one.
        if (this.fragmentListener == listener)
            this.fragmentListener = null;
    }

    @Override
    public void setBackHandler(ChildFragmentTrigger handler) {
        this.backHandler = handler;
    }

    @Override
    public void clearBackHandler(ChildFragmentTrigger handler) {
        if (backHandler == handler)
            backHandler = null;
    }

    // ----------------------------------------------------------------

    public final void setupBottomNav() {
        // Masking the layout bits leaves only the screen size class.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Playlists item gets special handling on small screens
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            bottomNav.hideItem(Destination.PLAYLISTS);
        }

        // Every tap on a nav item shows its tab with no extra arguments.
        bottomNav.setListener(dest -> showTab(dest, null));
    }

    @Override
    public void onBackPressed() {
        if (backHandler != null) {
            // A child handler that consumes back stops tab switching and the base behaviour.
            boolean handled = backHandler.onBackPressed();
            if (handled)
                return;
        }

        if (navStack.size() > 1) {
            // For stack [HOME, A, B] with B showing, B is dropped and A popped; if A is not
            // stackable HOME is popped next. showTab then pushes the chosen one back, giving for
            // example [HOME, A].
            navStack.pop(); // current top
            Destination stackTop = navStack.pop(); // last element in stack;
            while (!stackTop.isStackable) {
                // The stack emptied without a stackable destination, so back falls to the base
                // behaviour.
                if (navStack.isEmpty()) {
                    super.onBackPressed();
                    return;
                }
                stackTop = navStack.pop();
            }
            showTab(stackTop, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_HOME_ON_APP_LAUNCH, ActionType.DISPLAY_LIBRARY_ON_APP_LAUNCH);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Makes the first resume bind with keepPlayer true; the base class resets it afterwards.
        setKeepPlayer(true);

        bottomNav = findViewById(R.id.navigation);
        setupBottomNav();

        Bundle dataBundle = getIntent().getExtras();
        // Launch extras become the home tab's arguments.
        showTab(Destination.HOME, dataBundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the intent; the visible tab is not changed here.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    /**
     * Synchronized on the activity so concurrent callers cannot interleave stack edits and
     * transactions.
     */
    public final synchronized void showTab(Destination destination, Bundle data) {
        bottomNav.setSelectedItem(destination);

        // Re-showing the top leaves the stack unchanged; otherwise an earlier entry is removed
        // first, so [HOME, A] then showTab(HOME) gives [A, HOME].
        if (!navStack.isEmpty() && navStack.lastElement() == destination) {
            // Already on top of the stack
        } else {
            navStack.remove(destination);
            navStack.push(destination);
        }

        Bundle args = new Bundle();

        FragmentManager fm = getSupportFragmentManager();
        // Running pending transactions first lets findFragmentByTag see a fragment added by an
        // earlier showTab that has not executed yet.
        fm.executePendingTransactions();
        FragmentTransaction tx = fm.beginTransaction();
        Fragment frag = (BaseFragment) fm.findFragmentByTag(destination.fragTag);
        if (frag == null) {
            try {
                // On failure the method returns with the nav item and stack already updated and
                // the container unchanged.
                frag = ((BaseFragment) destination.fragClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (fragmentListener != null) {
            fragmentListener.scrollToTop(); // scroll to top if the fragment isn't recreated
        }

        if (data != null) args.putAll(data);

        if (frag instanceof MostPopularFragment) {
            if (startAtFirst) {
                args.putInt("bk_start_position", 0);
                startAtFirst = false;
            } else if (startAtSecond) {
                args.putInt("bk_start_position", 1);
                startAtSecond = false;
            } else if (startAtThird) {
                args.putInt("bk_start_position", 2);
                startAtThird = false;
            }
        }

        Bundle fragArgs = frag.getArguments();
        // An existing bundle is cleared and refilled in place, because setArguments can throw for
        // a fragment already added; stale keys from an earlier visit do not survive.
        if (fragArgs != null) {
            fragArgs.clear();
            fragArgs.putAll(args);
        } else {
            frag.setArguments(args);
        }

        tx.replace(R.id.main_content, frag, destination.fragTag);
        // Allowing state loss lets tab switches run after onSaveInstanceState, though such a
        // switch may not be restored.
        tx.commitAllowingStateLoss();
    }
}
