/*
 * Builds the sort picker with createSortingPopUp, current order RECENTLY_UPDATED, and shows it in
 * a bare activity. It checks the title, the three options and that the second row's radio button
 * is checked. It then checks that two quick taps report only the first option's id and close the
 * picker. Each reported id lands in the picked list and is turned back into an order with
 * SortOrder.fromId.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The PLAYLISTS tab's sort picker lists every order, checks the current one and reports a tap once. */
@RunWith(RobolectricTestRunner.class)
public class SortingPopUpTest {

    @Test
    public void pickingAnOrderReportsItAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        OptionPickerPopUpFragment popUp = SortingPopUpBuilderKt.createSortingPopUp(OptionPickerPopUpFragment.Factory.INSTANCE,
                activity, SortOrder.RECENTLY_UPDATED, picked::add);
        popUp.show(activity);
        ShadowLooper.idleMainLooper();

        ViewGroup options = popUp.getView().findViewById(R.id.options_container_view);
        assertEquals("Sort by", ((TextView) popUp.getView().findViewById(R.id.title_view)).getText().toString());
        // Row 1 is RECENTLY_UPDATED, the current order, and row 2 is the alphabetical one.
        assertEquals(3, options.getChildCount());
        assertEquals("Alphabetical order", ((TextView) options.getChildAt(2).findViewById(R.id.label_view)).getText().toString());
        assertTrue(((RadioButton) options.getChildAt(1).findViewById(R.id.radio_button)).isChecked());

        // Two taps in a row: only the first is reported, so picked ends up with a single id,
        // ALPHABETICAL.
        options.getChildAt(2).performClick();
        options.getChildAt(0).performClick();
        // Advances the main looper by 600 ms so that work posted with a delay after the tap also
        // runs before the checks.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals(1, picked.size());
        assertEquals(SortOrder.ALPHABETICAL, SortOrder.fromId(picked.get(0)));
        assertTrue(((RadioButton) options.getChildAt(2).findViewById(R.id.radio_button)).isChecked());
        // isAdded false shows the fragment has been removed after the pick.
        assertFalse(popUp.isAdded());
    }
}
