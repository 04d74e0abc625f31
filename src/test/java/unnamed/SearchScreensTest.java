package unnamed;

import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav;
import com.fennenex.ouvirmusica.R;
import com.fennenex.utillibrary.CustomViews.SearchToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 5 and 7: searching by text (history, debounce) and the song-identification screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    private SearchActivity activity;
    private SearchFragment fragment;

    @Before
    public void openSearch() throws Exception {
        StandIns.start();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        fragment = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MainBottomNav.Destination.SEARCH.fragTag);
    }

    @Test
    public void onlyTheLastQueryTypedWithin300MsIsSearched() {
        SearchViewModel model = new ViewModelProvider(fragment).get(SearchViewModel.class);
        model.search("wa", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        model.search("cartola", false);
        assertEquals("cartola", model.getLastQuery());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(model.getAdapterData().getValue() == null || model.getAdapterData().getValue().getQuery().isEmpty());
        waitFor(() -> model.getAdapterData().getValue() != null
                && "cartola".equals(model.getAdapterData().getValue().getQuery()));
    }

    @Test
    public void emptyQueryWithNoHistoryShowsTheEmptyView() {
        View empty = activity.findViewById(R.id.empty_results_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void identificationAsksForTheMicrophoneFirst() {
        AcrLetrasFragment acr = new AcrLetrasFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.acr_letras_container, acr).commitNow();
        acr.startListening();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, acr.requireView().findViewById(R.id.mic_authorization_container).getVisibility());
    }

    @Test
    public void spentFreeIdentificationsShowTheSubscriptionBox() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("free_identifications_start_date", System.currentTimeMillis())
                .putInt("free_identification_count_key", 50).apply();
        // Past the first launch's 750 ms guard against stray taps; it reads System.currentTimeMillis,
        // which is the real clock here, not Robolectric's.
        Thread.sleep(800);
        ((SearchToolbar) activity.findViewById(R.id.toolbar)).performAcrClick();
        waitFor(() -> activity.findViewById(R.id.acr_subscription_box).getVisibility() == View.VISIBLE);
    }
}
