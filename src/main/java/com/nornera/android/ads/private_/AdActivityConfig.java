package com.nornera.android.ads.private_;

import android.app.Activity;
import android.os.Bundle;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.core.util.FragmentFactory;

/**
 * What an AdActivity shows: the fragment to create, with its arguments, and the theme; and which
 * activity class hosts it.
 */
public class AdActivityConfig
{
    public final FragmentFactory fragmentFactory;
    public final int theme;
    public final Bundle options;
    public final Class<? extends Activity> activityClass;

    public AdActivityConfig(FragmentFactory fragmentFactory, int theme, Bundle options, Class<? extends Activity> activityClass)
    {
        this.fragmentFactory = fragmentFactory;
        this.theme = theme;
        this.options = options;
        this.activityClass = activityClass;
    }

    public AdActivityConfig(FragmentFactory fragmentFactory, int theme)
    {
        this(fragmentFactory, theme, null, AdActivity.class);
    }
}
