/*
 * Shows YesNoDialogFragment in a fresh activity and reads the AlertDialog it creates. The listener
 * appends yes, no or cancel to a shared StringBuilder. Pressing positive, then negative, then
 * cancelling three separate dialogs must give the three answers in that order. A null no text must
 * leave the positive button visible and the negative one not.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A confirmation (such as clearing the cache) reports the user's answer to its listener. */
@RunWith(RobolectricTestRunner.class)
public class YesNoDialogFragmentTest {

    /**
     * Shared by every dialog a test shows, so the order of the appended words is the order of the
     * answers.
     */
    private final StringBuilder answers = new StringBuilder();
    private final YesNoDialogFragment.YesNoListener listener = new YesNoDialogFragment.YesNoListener() {
        @Override
        public void onYesClicked() {
            answers.append("yes ");
        }

        @Override
        public void onNoClicked() {
            answers.append("no ");
        }

        @Override
        public void onCancelled() {
            answers.append("cancel ");
        }
    };

    /**
     * Each call builds a new activity and dialog; idling the looper lets the fragment show, so
     * that getDialog returns the displayed AlertDialog.
     */
    private AlertDialog show(String noText) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        YesNoDialogFragment dialog = YesNoDialogFragment.create("Clear the cache?", "Images will be deleted.", "Yes", noText);
        dialog.setListener(listener);
        dialog.showPopUp(activity);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void eachAnswerReachesTheListener() {
        AlertDialog dialog = show("Cancel");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        dialog = show("Cancel");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        dialog = show("Cancel");
        // Cancelling the dialog itself, with no button pressed, must reach onCancelled rather than
        // onNoClicked.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("yes no cancel ", answers.toString());
    }

    @Test
    public void withoutANoTextThereIsOnlyTheYesButton() {
        AlertDialog dialog = show(null);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // Asserts only that the button is not VISIBLE, so both INVISIBLE and GONE pass.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
    }
}
