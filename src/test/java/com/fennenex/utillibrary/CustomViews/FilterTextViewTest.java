/*
 * Checks FilterTextView's text colour and alpha across its default, removed and selected states. A
 * ContextThemeWrapper with AppTheme lets the view resolve its themed colours. Removing the filter
 * fades it to the removed alpha set beforehand and applies the removed colour; restoring brings
 * alpha back to 1, and selecting switches to the pressed colour.
 */
package com.fennenex.utillibrary.CustomViews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterTextViewTest {

    @Test
    public void aRemovedFilterFadesAndTakesTheRemovedColours() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FilterTextView view = new FilterTextView(context, Robolectric.buildAttributeSet().build());
        assertEquals(ContextCompat.getColor(context, R.color.rounded_button_text_default), view.getCurrentTextColor());
        // The removed alpha is set before setRemoved(true), and the 0.4 asserted next is the value
        // in effect after that call.
        view.setRemovedAlpha(0.4f);
        view.setRemoved(true);
        assertEquals(0.4f, view.getAlpha(), 0.001f);
        assertEquals(ContextCompat.getColor(context, R.color.rounded_button_text_removed), view.getCurrentTextColor());
        view.setRemoved(false);
        assertEquals(1f, view.getAlpha(), 0.001f);
        view.setSelected(true);
        assertEquals(ContextCompat.getColor(context, R.color.rounded_button_text_pressed), view.getCurrentTextColor());
    }
}
