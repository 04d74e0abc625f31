/*
 * Shows an ad fragment in an activity. The config is passed through a static map, not the intent.
 * startActivity stores the config under a fresh id and puts only that id in the intent. onCreate
 * looks the config up, applies its theme and adds the factory's fragment once. onDestroy drops the
 * entry when the activity finishes.
 */
package com.nornera.android.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nornera.android.ads.private_.AdActivityConfig;
import com.nornera.android.ads.private_.AdFragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The screen that shows an ad's fragment: a fullscreen ad, a page the ad opened, a permission
 * request. The app declares it in its manifest.
 */
public class AdActivity extends Activity
{
    private static final String EXTRA_CONFIG_ID = "com.nornera.android.ads.AdActivity.CONFIG_ID";
    private static final String FRAGMENT_TAG = "com.nornera.android.ads.AdActivity.FRAGMENT";

    /**
     * Ids start at 1, so the lookup default of 0 never matches a stored config.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Map<Integer, AdActivityConfig> CONFIGS = new ConcurrentHashMap<>();

    /**
     * Starts the config's activity class; without an activity context it starts a new task.
     */
    public static void startActivity(Context context, AdActivityConfig config)
    {
        int id = NEXT_ID.incrementAndGet();
        CONFIGS.put(id, config);
        Intent intent = new Intent(context, config.activityClass);
        intent.putExtra(EXTRA_CONFIG_ID, id);
        // Starting an activity from a non-activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try
        {
            context.startActivity(intent);
        }
        catch (RuntimeException e)
        {
            // No activity will ever read or remove this entry, so it is dropped before rethrowing.
            CONFIGS.remove(id);
            throw e;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        AdActivityConfig config = CONFIGS.get(getIntent().getIntExtra(EXTRA_CONFIG_ID, 0));
        // The theme must be set before super.onCreate for it to apply to the window.
        if (config != null && config.theme != 0)
        {
            setTheme(config.theme);
        }
        super.onCreate(savedInstanceState);
        // With no config, for instance after the process restarted and the static map came back
        // empty, there is nothing to show.
        if (config == null)
        {
            finish();
            return;
        }
        // After recreation the fragment manager has already restored the tagged fragment, so a
        // second one is not added.
        if (getFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null)
        {
            Fragment fragment = config.fragmentFactory.create(this, config.options);
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment, FRAGMENT_TAG).commit();
        }
    }

    @Override
    protected void onDestroy()
    {
        // A recreation for a configuration change reuses the same intent and still needs the
        // config, so the entry is removed only when finishing.
        if (isFinishing())
        {
            CONFIGS.remove(getIntent().getIntExtra(EXTRA_CONFIG_ID, 0));
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        Fragment fragment = getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // An AdFragment returning true consumes the back press, for example while back is blocked.
        if (fragment instanceof AdFragment && ((AdFragment) fragment).onBackPressed())
        {
            return;
        }
        super.onBackPressed();
    }
}
