/*
 * Subclasses TabLayout so that binding a ViewPager first stores the pager, applies the tab colour
 * resources, and sets a touch listener on each current tab view, then runs the base binding.
 * Calling setupWithViewPager records the pager and goes through setupTabs. Because setupTabs reads
 * the stored field, the pager must be assigned before setupTabs runs.
 */
package com.fennenex.ouvirmusica.Frontend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fennenex.ouvirmusica.R;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assumes the first child is the LinearLayout that holds the tab views; each listener returns
     * the flag, so true would swallow every touch on that tab.
     */
    private void setTouchDisabled(final boolean disabled) {
        LinearLayout tabStrip = (LinearLayout)getChildAt(0);

        for (int tabIndex = 0; tabIndex < tabStrip.getChildCount(); tabIndex++) {
            tabStrip.getChildAt(tabIndex).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return disabled;
                }
            });
        }
    }

    public void setupTabs() {
        applyColors();
        setTouchDisabled(false);
        // Calls the superclass method directly, because calling the overridden setupWithViewPager
        // here would recurse through setupTabs without end.
        super.setupWithViewPager(viewPager);
    }

    public final void applyColors() {
        this.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.tab_indicator_selected));
        this.setTabTextColors(
                ContextCompat.getColor(getContext(), R.color.tab_text_unselected),
                ContextCompat.getColor(getContext(), R.color.tab_text_selected)
        );
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        // Stored before setupTabs so the base binding receives this pager and not a stale one.
        this.viewPager = viewPager;
        setupTabs();
    }
}
