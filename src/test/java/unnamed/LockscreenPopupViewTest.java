/*
 * Checks the lock-screen popup's listener: the understood button reports whether the popup stays
 * enabled, read from the do-not-show-again box, while the close button and a click on the popup
 * itself both report close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.fennenex.ouvirmusica.LetrasApp;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lock-screen popup over a YouTube video: "do not show again" turns the popup off. */
@RunWith(RobolectricTestRunner.class)
public class LockscreenPopupViewTest {

    @Test
    public void understoodKeepsThePopupUnlessDoNotShowAgainIsChecked() {
        LockscreenPopupView popup = new LockscreenPopupView(LetrasApp.getContext());
        List<String> heard = new ArrayList<>();
        popup.setListener(new LockscreenPopupView.PopupListener() {
            @Override public void onClose() { heard.add("close"); }
            @Override public void onUnderstood(boolean enablePopup) { heard.add("understood " + enablePopup); }
        });
        popup.findViewById(R.id.understood_button).performClick();
        ((CheckBox) popup.findViewById(R.id.do_not_show_again_check_box)).setChecked(true);
        // With the box unchecked, understood reported true; once it is checked, it reports false.
        popup.findViewById(R.id.understood_button).performClick();
        popup.findViewById(R.id.close_button).performClick();
        // A click on the popup view itself also reports close.
        popup.performClick();
        assertEquals("[understood true, understood false, close, close]", heard.toString());
    }
}
