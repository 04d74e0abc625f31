package com.nornera.android.location.internal;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.RegistrationException;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.LocationReceiver;
import com.nornera.android.location.LocationService;

/**
 * The static checks use the context passed to them. The DeviceInfo methods read
 * Preconditions.getContext, which the constructor sets.
 */
public class LocationEnvironmentChecker implements DeviceInfo {

    /**
     * The tag is derived from DeviceInfo, not from this class.
     */
    public static final String TAG = LogTags.getTag(DeviceInfo.class);

    public LocationEnvironmentChecker(Context context)
    {
        Preconditions.setContext(context);
    }

    /**
     * Validate if the SDK is registered for ads, throws exception if not.
     * @param context Client application's context
     * @throws RegistrationException If it is not registered
     */
    public static void ensureRegistered(Context context) throws RegistrationException
    {
        // The SDK version check runs before registration is checked.
        Validator.sdkVersion();
        if (!isRegisteredForAds(context))
        {
            throw new RegistrationException("You must register your application for ads before using this service");
        }
    }

    /**
     * Identify if the SDK is registered for ads.
     * @param context Client application's context
     * @return True if it is registered or not
     */
    public static boolean isRegisteredForAds(Context context)
    {
        // Registration depends only on the client id of the InstanceHolder instance, so
        // InstanceHolder.setInstance must have run first.
        return Validator.clientId(InstanceHolder.getInstance(context));
    }

    /**
     * Show warning if the service is missing in the manifest.
     * @param context Client application's context
     */
    public static void warnIfLocationServiceMissing(Context context)
    {
        if(!isLocationServiceRegistered(context))
        {
            DevLogger.w("Missing optional Service: " + LocationService.class.getName()
                    + ". It's recommended to include the service in your AndroidManifest file for better performance");
        }
    }

    /**
     * Show warning if any of the optional permissions are missing.
     * @param context Client application's context
     */
    public static void warnMissingPermissions(Context context)
    {
        if (!hasWifiStatePermission(context)) {
            DevLogger.w("Missing optional permission: " + Manifest.permission.ACCESS_WIFI_STATE +
                    ". It's recommended to include the permission in your AndroidManifest file for better performance");
        }

        if (!hasChangeWifiStatePermission(context)) {
            DevLogger.w("Missing optional permission: " + Manifest.permission.CHANGE_WIFI_STATE +
                    ". It's recommended to include the permission in your AndroidManifest file for better performance");
        }

        // Below Android 6.0 permissions are granted at install, so a missing location permission
        // there means it is absent from the manifest. From 6.0 on, this warning is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                DevLogger.w("Missing optional permission: " + Manifest.permission.ACCESS_FINE_LOCATION
                    + " | " + Manifest.permission.ACCESS_COARSE_LOCATION + ". It's recommended"
                    + " to include either permission in your AndroidManifest file for better performance");
            }
        }
    }

    /**
     * Identify if the manifest has the LocationReceiver registered correctly.
     * @param context Client application's context
     * @return True if it is registered
     */
    public static boolean isBootReceiverRegistered(Context context)
    {
        // Registered means LocationReceiver is declared for ACTION_BOOT_COMPLETED.
        return Validator.isReceiverRegistered(context, LocationReceiver.class, Intent.ACTION_BOOT_COMPLETED);
    }

    /**
     * Validates if the client has allowed the permission.
     * @param context Client application's context
     * @return True if the permission is allowed
     */
    public static boolean hasWifiStatePermission(Context context)
    {
        return Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_WIFI_STATE);
    }


    /**
     * Validates if the client has allowed the permission.
     * @param context Client application's context
     * @return True if the permission is allowed
     */
    public static boolean hasChangeWifiStatePermission(Context context)
    {
        return Validator.isPermissionEnabled(context, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /**
     * Validates if the client has allowed the permission.
     * @param context Client application's context
     * @return True if the permission is allowed
     */
    public static boolean hasBootCompletedPermission(Context context)
    {
        return Validator.isPermissionEnabled(context, Manifest.permission.RECEIVE_BOOT_COMPLETED);
    }

    /**
     * Validates if the client has allowed any of the location permission.
     * @param context Client application's context
     * @return True if the permission is allowed
     */
    public static boolean hasLocationPermission(Context context)
    {
        // Either location permission is enough.
        return Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Validate the manifest.
     * @param context Client application's context
     */
    public static void checkManifest(Context context)
    {
        // Validator.manifest runs first; the two steps after it only log warnings.
        Validator.manifest(context);
        warnMissingPermissions(context);
        warnIfLocationServiceMissing(context);
    }

    /**
     * Validate if the LocationService has been correctly registered in the manifest.
     * @param context Client application's context
     * @return True if it is registered or not
     */
    public static boolean isLocationServiceRegistered(Context context)
    {
        // True when at least one service resolves for an explicit intent to LocationService.
        return !context.getPackageManager().queryIntentServices(new Intent(context, LocationService.class), 0x00010000).isEmpty();
    }

    /**
     * Validates the correct import of the SDK libraries and it's dependencies.
     */
    public static void checkLibraryDependencies()
    {
        Validator.libraryDependencies();
    }

    @Override
    public boolean canReceiveBootCompleted() {
        return hasBootCompletedPermission(Preconditions.getContext());
    }

    @Override
    public String getDeviceIrregularity() {
        return Validator.checkDeviceIrregularity();
    }

    @Override
    public boolean hasFineLocationPermission() {
        return Validator.isPermissionEnabled(Preconditions.getContext(),
            Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean canChangeWifiState() {
        return hasChangeWifiStatePermission(Preconditions.getContext());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean isMockLocation(Location location) {
        // Starts false, and any Throwable below also yields false. A null location returns false.
        boolean isMockLocationEnabled = false;
        try
        {

            if(location != null)
            {
                // From API 23 on, a location counts as mock if the app op allows mock locations
                // for this app or the location came from a mock provider.
                if(Validator.isAboveOrEqualsAndroid23()) {
                    AppOpsManager opsManager = (AppOpsManager) Preconditions.getContext().getSystemService(Context.APP_OPS_SERVICE);
                    // Without an AppOpsManager, only the provider check decides.
                    if(opsManager != null) {
                        isMockLocationEnabled = opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(),  Preconditions.getContext().getPackageName()) == AppOpsManager.MODE_ALLOWED;
                    }

                    if(isMockLocationEnabled || location.isFromMockProvider()) {
                        return true;
                    }
                    return false;
                } else if (Validator.isAboveOrEqualsToAndroid18())
                {
                    // On API 18 to 22 only the per-location flag is checked.
                    isMockLocationEnabled = location.isFromMockProvider();
                }
                else
                {
                    // Before API 18 this uses the global setting, where any value other than "0"
                    // counts as mock. A missing setting throws and ends as false through the
                    // catch.
                    String allowMockLocation = Settings.Secure.getString(Preconditions.getContext().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
                    isMockLocationEnabled = !allowMockLocation.equals("0");
                }
            }
        }
        catch (Throwable t)
        {
            isMockLocationEnabled = false;
        }
        return isMockLocationEnabled;
    }

    @Override
    public boolean hasCoarseLocationPermission() {

        return Validator.isPermissionEnabled(Preconditions.getContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
