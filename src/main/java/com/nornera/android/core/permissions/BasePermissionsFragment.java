/*
 * Runs one runtime permission request from a fragment that has no view. onCreate reads the
 * permission names from the arguments and asks for them. The platform's answer arrives in
 * onRequestPermissionsResult, which turns the grant codes and rationale flags into two boolean
 * arrays for the subclass and then removes the fragment. Failures in either step go to onError
 * instead of the host app.
 */
package com.nornera.android.core.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nornera.android.core.BaseFragment;

/**
 * A fragment without a view that asks for the permissions named in its arguments, hands the
 * answers to onPermissionsResult and removes itself.
 */
public abstract class BasePermissionsFragment extends BaseFragment
{
    public static final String ARG_PERMISSIONS = "permissions";
    public static final int REQUEST_CODE = 4242;

    /**
     * @param results     whether each permission is granted
     * @param rationales  whether the app should explain each permission before asking again
     */
    public abstract void onPermissionsResult(String[] permissions, boolean[] results, boolean[] rationales);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            String[] permissions = getArguments() == null ? null : getArguments().getStringArray(ARG_PERMISSIONS);
            // A non-null saved state means the fragment was recreated, so the request is not made
            // again; missing arguments mean nothing is asked.
            if (savedInstanceState == null && permissions != null)
            {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }
        catch (Throwable t)
        {
            onError("Permission request failed", t);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode != REQUEST_CODE)
        {
            return;
        }
        try
        {
            boolean[] results = new boolean[permissions.length];
            boolean[] rationales = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++)
            {
                // A permission without a matching grant code, as when grantResults is shorter,
                // counts as not granted.
                results[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                rationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
            }
            onPermissionsResult(permissions, results, rationales);
        }
        catch (Throwable t)
        {
            onError("Permission result failed", t);
        }
        finally
        {
            if (getFragmentManager() != null)
            {
                // Removal runs in finally, so it happens even when the subclass throws;
                // commitAllowingStateLoss lets it go ahead after the activity has saved its state.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
