/*
 * Opens the progress pop-up in a bare activity and checks its title, percentage, count and bar as
 * progress and total change; the pop-up must be shown and the main looper idled before its view
 * exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The progress pop-up (adding songs to a playlist) shows how far the work has got. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPopupFragmentTest {

    /**
     * Reads a TextView's text as a plain String, so spanned text still compares with assertEquals.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleAndProgressOfTheTotal() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressPopupFragment popup = ProgressPopupFragment.Companion.newInstance("Adding", "to the playlist", 7);
        popup.show(activity);
        ShadowLooper.idleMainLooper();
        View root = popup.getView();
        assertEquals("Adding", text(root, R.id.popup_title));
        assertEquals("0%", text(root, R.id.percentage));

        popup.setProgress(3);
        // 3 of 7 is 42.86 %, shown as 42%, so the percentage is cut down to a whole number rather
        // than rounded.
        assertEquals("42%", text(root, R.id.percentage));
        assertEquals("3/7", text(root, R.id.number_and_total));
        assertEquals(3, ((ProgressBar) root.findViewById(R.id.progress_bar)).getProgress());

        // A total of zero gives 0% rather than failing on the division, and both numbers then read
        // 0/0.
        popup.setTotal(0);
        assertEquals("0%", text(root, R.id.percentage));
        assertEquals("0/0", text(root, R.id.number_and_total));
    }
}
