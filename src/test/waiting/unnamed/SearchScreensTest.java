package unnamed;

import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchMoreResultsActivity;
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav;
import com.fennenex.ouvirmusica.R;
import com.fennenex.utillibrary.CustomViews.SearchToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 5, online: waits because the site search's results (SiteSearchResult, a SearchItem) are no
 * MediaItem in the build, and SearchViewModel lists only MediaItems, so none reach the list.
 */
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
    public void typedTextFindsSongsArtistsAndAlbumsOnline() {
        SearchToolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getSearchEditTextView().setText("wave");
        waitFor(() -> texts(activity.findViewById(R.id.recyclerview)).contains("Wave"));

        // "See more" of a section opens every result of its kind for the query.
        fragment.onSiteSeeAllSongs();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchMoreResultsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("wave", more.getStringExtra("ek_query"));
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
