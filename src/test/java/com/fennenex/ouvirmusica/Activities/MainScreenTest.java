/*
 * Tests MainActivity as the launcher intent starts it, with StandIns started before each test.
 * Most checks read the visible text through BrowseScreensTest.texts and poll with
 * LyricsScreensTest.waitFor, because the home loads asynchronously. Tabs are switched with showTab
 * and found by each Destination's fragment tag. The private helpers search the view tree
 * depth-first, by text or by click listener. Screens opened from the main screen are checked by
 * the class of the started intent; where their content matters, the test builds that activity
 * itself from the intent it caught.
 */
package com.fennenex.ouvirmusica.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.fennenex.ouvirmusica.Activities.BrowseScreensTest.texts;
import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennenex.ouvirmusica.CustomViews.MainBottomNav.Destination;
import com.fennenex.ouvirmusica.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppIndexingRouter;
import unnamed.HelpFragment;
import unnamed.MoreFragment;
import unnamed.NavigationItem;
import unnamed.SearchFragment;
import unnamed.SettingsFragment;
import unnamed.StandIns;
import unnamed.SuggestionsFragment;

/** The main screen as the launcher starts it: bottom navigation, the home tab and its content. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the home's top songs and artists are laid out below its 250dp top banner.
@Config(qualifiers = "h2000dp")
public class MainScreenTest {

    @Before
    public void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void launcherShowsTheBottomNavigationAndTheHomeFromTheServer() {
        // Built from the plain launcher intent with no extras, so the home tab is the one
        // selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        assertEquals(Destination.HOME, activity.bottomNav.getSelectedItem());
        assertTrue(fragment(activity, Destination.HOME) instanceof SuggestionsFragment);
        // Top songs and top artists of the stand-in's home.
        waitFor(() -> texts(activity).contains("Wave") && texts(activity).contains("Tom Jobim"));
        // Its highlight and its playlists section (four playlists or more).
        waitFor(() -> texts(activity).contains("Bossa Nova em Destaque")
                && texts(activity).contains(activity.getString(R.string.home_playlists_title)));
    }

    @Test
    public void genreFilteredHomeAndBackClearsTheGenreFirst() {
        // bk_genre_dns limits the home to one genre: artists of that genre show and others do not.
        Intent intent = launcher().putExtra("bk_genre_dns", "samba");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> texts(activity).contains("Cartola"));
        assertFalse(texts(activity).contains("Legiao Urbana"));

        // While the genre filter is shown, the first back clears the genre instead of finishing,
        // and the home without a filter loads again.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        waitFor(() -> texts(activity).contains("Legiao Urbana"));
    }

    @Test
    public void genreHomeWithoutItsFilterLeavesOnBack() {
        // Same genre home, but with bk_should_show_genre_filter false the first back finishes the
        // activity.
        Intent intent = launcher().putExtra("bk_genre_dns", "samba").putExtra("bk_should_show_genre_filter", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> texts(activity).contains("Cartola"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorAnswerShowsTheInfoViewAndRetryLoadsAgain() throws Exception {
        // The stand-in answers 404 under this path (no connection instead retries when it comes back).
        StandIns.pointAt(Collections.singletonMap("base_letras_api_url", StandIns.api.apiUrl() + "missing/"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        View infoView = activity.findViewById(R.id.info_view);
        // Polls because the error comes back from the network call.
        waitFor(() -> infoView.getVisibility() == View.VISIBLE);

        // Calling start again before the click undoes pointAt, so the retry reaches a path that
        // answers.
        StandIns.start();
        retryArea(infoView).performClick();
        waitFor(() -> texts(activity).contains("Tom Jobim"));
    }

    @Test
    public void tabsSwitchAndTheCurrentTabScrollsToTopWhenTappedAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        // idle lets the fragment transaction commit before the tab's fragment is looked up.
        activity.showTab(Destination.SEARCH, null);
        idle();
        assertTrue(fragment(activity, Destination.SEARCH) instanceof SearchFragment);
        assertEquals(Destination.SEARCH, activity.bottomNav.getSelectedItem());

        activity.showTab(Destination.MORE, null);
        idle();
        assertTrue(fragment(activity, Destination.MORE) instanceof MoreFragment);

        // A one-element array lets the lambda set a flag that the test can read afterwards.
        boolean[] scrolled = {false};
        activity.setFragmentListener(() -> scrolled[0] = true);
        // Asking for the tab that is already shown calls the fragment listener instead of
        // switching.
        activity.showTab(Destination.MORE, null);
        assertTrue(scrolled[0]);

        // Back returns to the tabs shown before, passing over search (not stackable).
        activity.onBackPressed();
        idle();
        assertEquals(Destination.HOME, activity.bottomNav.getSelectedItem());
    }

    @Test
    public void moreListsItsEntriesAgainWhenItsViewIsRecreated() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        activity.showTab(Destination.MORE, null);
        idle();
        // Detaching destroys the fragment's view and attaching builds a new one on the same instance.
        Fragment more = fragment(activity, Destination.MORE);
        // commitNow runs each transaction at once, so the detach is finished before the attach
        // starts.
        activity.getSupportFragmentManager().beginTransaction().detach(more).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(more).commitNow();
        idle();
        assertTrue(texts(activity).contains(activity.getString(R.string.nav_item_settings)));
    }

    @Test
    public void moreOpensItsEntriesAndHelpsButtonWritesToUs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        activity.showTab(Destination.MORE, null);
        idle();
        // The search starts at the decor view, so text anywhere in the window is found.
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.nav_item_popular));
        assertEquals(MostPopularActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.nav_item_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings intent is built into an InternalActivity so the test can check which
        // fragment it holds.
        InternalActivity settingsScreen = Robolectric.buildActivity(InternalActivity.class, settings).setup().get();
        idle();
        assertTrue(settingsScreen.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);

        // Help opens from its link, in the same internal screen.
        Intent help = new AppIndexingRouter(activity).createInternalIntent(NavigationItem.NavItemType.HELP);
        InternalActivity helpScreen = Robolectric.buildActivity(InternalActivity.class, help).setup().get();
        idle();
        assertTrue(helpScreen.getSupportFragmentManager().getFragments().get(0) instanceof HelpFragment);
        // The button shows under the last question, once it is opened.
        ExpandableListView questions = helpScreen.findViewById(R.id.list);
        // Expands the last group, under which the contact button appears.
        questions.expandGroup(questions.getExpandableListAdapter().getGroupCount() - 1);
        // 100 ms of looper time lets the expanded group be laid out before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        clickText(helpScreen.getWindow().getDecorView(), helpScreen.getString(R.string.contact_us));
        assertEquals(ContactActivity.class.getName(),
                shadowOf(helpScreen).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent launcher() {
        // The intent the launcher sends; tests add their own extras to it.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static Fragment fragment(MainActivity activity, Destination destination) {
        // Each Destination's fragTag is the tag of its fragment in the manager; the lookup gives
        // null if no fragment has that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(destination.fragTag);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the info view that takes the retry click. */
    private static View retryArea(View view) {
        // Depth-first search that returns the first view with a click listener, the root included,
        // or null if none has one.
        if (view.hasOnClickListeners()) return view;
        // The instanceof check comes first in the loop condition, so a view that is not a
        // ViewGroup ends the loop before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = retryArea(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the nearest clickable view holding this text. */
    private static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        assertFalse("no view shows " + text, found.isEmpty());
        // The first match in depth-first order is the one clicked.
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static void find(View view, String text, List<View> found) {
        // contentEquals needs the whole text to match, so a TextView whose text only contains it
        // is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
