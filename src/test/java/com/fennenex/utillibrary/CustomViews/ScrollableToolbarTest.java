/*
 * Lays a 50-row RecyclerView of 100-pixel rows behind a 200-pixel ScrollableToolbar, links the
 * two, and checks how the toolbar's title moves and fades as the list scrolls. The title is added
 * with mode 1 and offset 56 and given a DecreaseAlphaAnimator. It is expected to move up by the
 * scroll distance until it has travelled 144 pixels, fading by the share of that travel already
 * covered. The main looper is idled after each step, so layout and scroll callbacks run before the
 * checks.
 */
package com.fennenex.utillibrary.CustomViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ToolbarLayoutParams;

@RunWith(RobolectricTestRunner.class)
public class ScrollableToolbarTest {

    @Test
    public void aFollowingChildScrollsAwayDownToItsOffsetAndFades() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Fifty rows of 100 pixels give far more content than the screen holds, so the 1000-pixel
        // scroll below carries well past the title's stopping point.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        ScrollableToolbar toolbar = new ScrollableToolbar(activity, Robolectric.buildAttributeSet().build());
        TextView title = new TextView(activity);
        // The title takes the toolbar's full 200-pixel height, which is the bottom the travel is
        // measured from.
        ToolbarLayoutParams params = new ToolbarLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        params.mode = 1;
        params.offset = 56;
        toolbar.addView(title, params);
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        screen.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        activity.setContentView(screen);
        // Linking the list is what lets its scrolling drive the toolbar. The animator is set
        // afterwards, before any scroll, so it applies from the first one.
        toolbar.setDependentRecyclerView(list);
        toolbar.setChildAnimator(title, new ScrollableToolbar.DecreaseAlphaAnimator());
        shadowOf(Looper.getMainLooper()).idle();
        // The filler header must take the toolbar's full 200 pixels once layout has run.
        assertEquals(200, toolbar.getFillerHeader().getHeight());

        list.scrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // The title follows the first scroll one for one, so 100 pixels of scroll give -100.
        assertEquals(-100f, title.getTranslationY(), 0.01f);
        // progress 100 of the 144 it can travel (bottom 200 less offset 56)
        assertEquals(1 - 100f / 144, title.getAlpha(), 0.01f);

        list.scrollBy(0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The extra 1000 pixels overshoot, so the title stops at -144 and the alpha must hold at 0
        // rather than going below it.
        assertEquals(-144f, title.getTranslationY(), 0.01f);
        assertEquals(0f, title.getAlpha(), 0.01f);
    }
}
