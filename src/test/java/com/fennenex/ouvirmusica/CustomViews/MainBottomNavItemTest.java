/*
 * Inflates main_bottom_nav without a parent and checks its four MainBottomNavItem entries. Each
 * entry must show the label string paired with its id and a non-null icon drawable. It then
 * toggles selection on the home item: the label colour must match ColorHelper's selected or
 * unselected colour, and the icon must carry a colour filter only while selected.
 */
package com.fennenex.ouvirmusica.CustomViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bottom navigation's items: each shows its label and icon, and the selected one is highlighted. */
@RunWith(RobolectricTestRunner.class)
public class MainBottomNavItemTest {

    @Test
    public void itemsShowTheirLabelsAndTheSelectedOneIsHighlighted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View nav = LayoutInflater.from(activity).inflate(R.layout.main_bottom_nav, null);
        // The ids and labels arrays are paired by index, so a new item has to be added at the same
        // position in both.
        int[] ids = {R.id.home_button, R.id.search_button, R.id.playlists_button, R.id.more_button};
        int[] labels = {R.string.nav_home, R.string.nav_search, R.string.nav_playlists, R.string.nav_more};
        for (int i = 0; i < ids.length; i++) {
            MainBottomNavItem item = nav.findViewById(ids[i]);
            assertEquals(activity.getString(labels[i]), ((TextView) item.findViewById(R.id.text_view)).getText().toString());
            assertNotNull(((ImageView) item.findViewById(R.id.image_view)).getDrawable());
        }

        MainBottomNavItem home = nav.findViewById(R.id.home_button);
        TextView label = home.findViewById(R.id.text_view);
        ImageView icon = home.findViewById(R.id.image_view);
        // Selecting tints the icon, and unselecting must remove the colour filter entirely rather
        // than swap it for another colour, as the null check below requires.
        home.setSelected(true);
        assertEquals(ColorHelper.selectedColor(), label.getCurrentTextColor());
        assertNotNull(icon.getColorFilter());
        home.setSelected(false);
        assertEquals(ColorHelper.unselectedColor(), label.getCurrentTextColor());
        assertNull(icon.getColorFilter());
    }
}
