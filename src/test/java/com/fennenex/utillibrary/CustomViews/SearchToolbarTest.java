/*
 * Checks that typing into SearchToolbar's edit text shows clearButton, and that tapping it hides
 * the button and empties the text. The listener must hear each query change: the recorded list
 * shows the typed text with its surrounding spaces trimmed, then the empty string from clearing.
 */
package com.fennenex.utillibrary.CustomViews;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchToolbarTest {

    @Test
    public void typingShowsClearAndClearingEmptiesTheQuery() {
        // AppTheme is applied through a ContextThemeWrapper so the toolbar can resolve its themed
        // attributes without an activity.
        SearchToolbar toolbar = new SearchToolbar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        List<String> queries = new ArrayList<>();
        // Only onQueryChanged is overridden, so every other DefaultSearchListener callback keeps
        // its default behaviour.
        toolbar.setListener(new SearchToolbar.DefaultSearchListener() {
            @Override
            public void onQueryChanged(String query) {
                queries.add(query);
            }
        });
        toolbar.getSearchEditTextView().setText(" garota ");
        assertEquals(View.VISIBLE, toolbar.clearButton.getVisibility());
        toolbar.clearButton.performClick();
        assertEquals(View.GONE, toolbar.clearButton.getVisibility());
        assertEquals("", toolbar.getText().toString());
        // Exactly two changes are heard, one for typing and one for clearing, with the typed text
        // trimmed to garota.
        assertEquals("[garota, ]", queries.toString());
    }
}
