/*
 * Builds an InfoView in a plain Robolectric activity and checks its two error displays. The server
 * error calls its retry on each tap of the view's first child. The no-internet display retries
 * through its connectionListener, only on the first report that the connection is back. Each test
 * counts retries in an AtomicInteger passed as the retry callback, and findText walks the view
 * tree to confirm the error string is shown.
 */
package com.fennenex.ouvirmusica.CustomViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** A screen's load error shows InfoView with retry, and retry loads again. */
@RunWith(RobolectricTestRunner.class)
public class InfoViewTest {

    /**
     * JUnit makes a fresh instance for each test method, so the activity, view and retry count
     * never carry over between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InfoView infoView = new InfoView(activity, null);
    private final AtomicInteger retries = new AtomicInteger();

    /**
     * Hiding the view right after attaching it means each show call starts from hidden, so the
     * VISIBLE check proves that the show call made it visible.
     */
    private InfoView attached() {
        activity.setContentView(infoView);
        infoView.hide();
        return infoView;
    }

    @Test
    public void serverErrorRetriesOnEveryTap() {
        attached().showServerError(retries::incrementAndGet);
        assertEquals(View.VISIBLE, infoView.getVisibility());
        assertEquals(InfoView.InfoType.SERVER_ERROR, infoView.getCurrentInfoType());
        assertNotNull(findText(infoView, activity.getString(R.string.info_server_error)));

        // The tap target is InfoView's first child rather than InfoView itself; two taps must give
        // two retries.
        View root = infoView.getChildAt(0);
        root.performClick();
        root.performClick();
        assertEquals(2, retries.get());
    }

    @Test
    public void noInternetRetriesOnceWhenTheConnectionComesBack() {
        attached().showNoInternet(retries::incrementAndGet);
        assertEquals(InfoView.InfoType.NO_INTERNET, infoView.getCurrentInfoType());

        // A report of no connection must not retry.
        infoView.connectionListener.onInternetChanged(false);
        assertEquals(0, retries.get());
        infoView.connectionListener.onInternetChanged(true);
        // A repeated true is a duplicate report and must not retry again, so the count stays at 1.
        infoView.connectionListener.onInternetChanged(true);
        assertEquals(1, retries.get());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none matches. contentEquals compares the CharSequence without needing it to be a
     * String.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
