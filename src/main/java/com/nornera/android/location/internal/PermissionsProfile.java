package com.nornera.android.location.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.profile.BaseProfileFactory;
import com.nornera.android.core.profile.Profile;
import com.nornera.android.core.util.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Read application permissions from the Android package manager
 * and determine which ones are granted. Place all the information
 * in a {@link DeviceInfoSource} data object.
 */
public class PermissionsProfile extends BaseProfileFactory
{

  public static final String LOG_TAG = LogTags.getTag(PermissionsProfile.class);

  public PermissionsProfile(String profileKey, TimeProvider serverClock, Storage storage, ConsentState limitedMode)
  {
    super(new BaseProfileFactory.Builder<DeviceInfoSource>()
        .setProfileClass(DeviceInfoSource.class)
        .setProfileKey(profileKey)
        .setTimeProvider(serverClock)
        .setStorage(storage)
        .setConsentState(limitedMode)
    );
  }

  /**
   * Delegates to buildProfile so that callers through the base class also get the permission lists
   * filled in.
   */
  @Override
  public Profile getProfile(Context context)
  {
    return buildProfile(context);
  }

  /**
   * The order matters. filterEnabledPermissions walks the list that addRequestedPermissions fills,
   * so swapping the two calls would always yield an empty granted set.
   */
  public DeviceInfoSource buildProfile(Context context)
  {
    DeviceInfoSource deviceInfo = (DeviceInfoSource) super.buildBaseProfile(context);
    addRequestedPermissions(context, deviceInfo);
    filterEnabledPermissions(context, deviceInfo);
    return deviceInfo;
  }

  /**
   * Data mining: Get a list of all the permissions requested
   * by the app.
   *
   * @param deviceInfo The {@link DeviceInfoSource} object in which to store
   *                   the list.
   */
  private void addRequestedPermissions(Context context, DeviceInfoSource deviceInfo)
  {
    // Starting from an empty list means a failed lookup still leaves a non-null, empty list.
    deviceInfo.setPermissions(new ArrayList<String>());
    // Lookup failures, including runtime exceptions, are swallowed and leave the list empty.
    try
    {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
      // requestedPermissions is null when the app requests no permissions.
      if (packageInfo.requestedPermissions != null)
      {
        Collections.addAll(deviceInfo.getPermissions(), packageInfo.requestedPermissions);
      }
    }
    catch (PackageManager.NameNotFoundException | RuntimeException ignored)
    {
    }
  }

  /**
   * Keeps only the requested permissions that are currently granted.
   */
  private void filterEnabledPermissions(Context context, DeviceInfoSource deviceInfo)
  {
    // Always replaced with a fresh set, so the result reflects only the current grant state.
    // Duplicate names collapse into one entry.
    deviceInfo.setRuntimePermissions(new HashSet<String>());

    if (deviceInfo.getPermissions() != null)
    {
      for (String permission : deviceInfo.getPermissions())
      {
        if (Validator.isPermissionEnabled(context, permission))
        {
          deviceInfo.getRuntimePermissions().add(permission);
        }
      }
    }
  }
}
