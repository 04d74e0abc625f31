/*
 * Permission fragment for the location module. It logs its own errors to the shared logger under
 * the location module and forwards permission results to the shared permissions handler.
 */
package com.nornera.android.location.internal;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.nornera.android.core.BaseFragment;
import com.nornera.android.core.Config;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.permissions.BasePermissionsFragment;
import com.nornera.android.core.util.FragmentFactory;

public class LocationPermissionFragment extends BasePermissionsFragment {

    public final static String TAG = LogTags.getTag(LocationPermissionFragment.class);

    /**
     * Each create call builds a new fragment that carries the given bundle as its arguments. The
     * activity argument is not used.
     */
    public static FragmentFactory createFactory() {

        return new FragmentFactory() {
            @Override
            public Fragment create(Activity activity, Bundle bundle) {
                return newFragment(activity, bundle);
            }

            public BaseFragment newFragment(Activity activity, Bundle bundle) {

                LocationPermissionFragment locationPermissionFragment = new LocationPermissionFragment();
                locationPermissionFragment.setArguments(bundle);
                return locationPermissionFragment;
            }
        };
    }

    /**
     * Only the throwable is logged; the message argument is dropped.
     */
    @Override
    public void onError(String s, Throwable throwable) {
        Analytics.getLogger().logError(TAG, throwable, Config.Module.LOCATION);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Analytics.getLogger().logError(TAG, e, Config.Module.LOCATION);
    }

    @Override
    public void onPermissionsResult(String[] permissions, boolean[] results, boolean[] rationales) {
        // The three arrays are passed on unchanged and unchecked. This fragment keeps no
        // permission state of its own.
        Analytics.getPermissionsHandler().handlePermissionsResult(permissions, results, rationales);
    }

}
