/*
 * Static checks used before the SDK runs. Argument guards return the checked value or throw
 * IllegalArgumentException. State guards for the thread, Android version, stored ids, manifest and
 * libraries throw IllegalStateException or AuthenticationException. Boolean tests cover text,
 * collections, URLs, permissions and the device. The throwing guards and the boolean tests share
 * predicates such as isNullOrEmpty and isAboveOrEqualsAndroid17, so each pair agrees.
 */
package com.nornera.android.core.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.nornera.android.core.private_.AuthenticationException;
import com.nornera.android.core.private_.PersistedValue;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Argument checks that throw IllegalArgumentException or IllegalStateException, and tests of the
 * running platform.
 */
public final class Validator
{
    private Validator()
    {
    }

    /**
     * Returns its argument, so a check fits in an assignment such as this.x = notNull(x, "x").
     */
    public static <T> T notNull(T value, String name)
    {
        if (value == null)
        {
            // The message names the argument, e.g. "context must not be null".
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    /**
     * Empty text is rejected as well as null.
     */
    public static String notNullNorEmpty(String value, String name)
    {
        if (isNullOrEmpty(value))
        {
            throw new IllegalArgumentException(name + " must not be null nor empty");
        }
        return value;
    }

    /**
     * Zero passes here; isPositive below rejects it.
     */
    public static void isNotNegative(long value, String name)
    {
        if (value < 0)
        {
            throw new IllegalArgumentException(name + " must not be negative");
        }
    }

    public static void isPositive(long value, String name)
    {
        if (value <= 0)
        {
            throw new IllegalArgumentException(name + " must be positive");
        }
    }

    public static boolean isNullOrEmpty(CharSequence value)
    {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> value)
    {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> value)
    {
        return value == null || value.isEmpty();
    }

    /**
     * Unlike ObjectUtils.areEqual, two nulls give false, as a null first argument always does.
     */
    public static boolean areEqualAndNonNull(Object first, Object second)
    {
        return first != null && first.equals(second);
    }

    public static boolean isValidHttpUrl(String url)
    {
        if (isNullOrEmpty(url))
        {
            return false;
        }
        Uri uri = Uri.parse(url);
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && !isNullOrEmpty(uri.getHost());
    }

    public static boolean isMainThread()
    {
        // A thread without a Looper gets null here, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void notMainThread(String message)
    {
        if (isMainThread())
        {
            throw new IllegalStateException(message);
        }
    }

    public static boolean isPermissionEnabled(Context context, String permission)
    {
        // A null context gives false instead of throwing.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The SDK runs from Android 4.2 (API 17) on.
     */
    public static void sdkVersion()
    {
        // Below API 17, e.g. on 16, the message reports the actual level.
        if (!isAboveOrEqualsAndroid17())
        {
            throw new IllegalStateException("Android API " + Build.VERSION.SDK_INT + " is below the SDK's minimum, 17");
        }
    }

    /**
     * Requests are sent only once an application id is stored.
     */
    public static void authenticationIdAccess(PersistedValue store) throws AuthenticationException
    {
        // Throws when no store is given or its stored value is null or empty.
        if (store == null || isNullOrEmpty(store.getValue()))
        {
            throw new AuthenticationException("No application id: call InLocoEngagement.init with your app id first");
        }
    }

    /**
     * Whether a client id is stored.
     */
    public static boolean clientId(PersistedValue store)
    {
        // Same test as authenticationIdAccess, answered as a boolean instead of an exception.
        return store != null && !isNullOrEmpty(store.getValue());
    }

    public static boolean areNotNullNorEmpty(String... values)
    {
        // With no arguments the loop never runs and the result is true.
        for (String value : values)
        {
            if (isNullOrEmpty(value))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the manifest declares the receiver class for the action.
     */
    public static boolean isReceiverRegistered(Context context, Class<?> receiverClass, String action)
    {
        // The explicit intent matches only that class; the result is true when it is found with
        // the action.
        Intent intent = new Intent(action).setClass(context, receiverClass);
        return !context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
    }

    /**
     * The SDK sends its data over the network: the manifest must request INTERNET.
     */
    public static void manifest(Context context)
    {
        try
        {
            // requestedPermissions is null when the manifest requests none, which falls through to
            // the throw.
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null && Arrays.asList(requested).contains(Manifest.permission.INTERNET))
            {
                return;
            }
        }
        catch (PackageManager.NameNotFoundException ignored)
        {
        }
        // Reached both when INTERNET is missing and when the package lookup fails.
        throw new IllegalStateException("Missing permission in the AndroidManifest: " + Manifest.permission.INTERNET);
    }

    /**
     * The location SDK runs on Play services' location library.
     */
    public static void libraryDependencies()
    {
        // Same class name that PlayServicesUtils.isLocationAvailable tests, here as a throwing
        // check.
        if (!ClassUtils.isClassPresent("com.google.android.gms.location.LocationServices"))
        {
            throw new IllegalStateException("Missing library: com.google.android.gms:play-services-location");
        }
    }

    /**
     * @return "emulator" on an emulator, "rooted" where an su binary is installed, else null
     */
    public static String checkDeviceIrregularity()
    {
        // Emulator markers are tested first, so an emulator with an su binary reports "emulator".
        if (Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for"))
        {
            return "emulator";
        }
        // Any one of these su paths existing is enough.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"})
        {
            if (new File(path).exists())
            {
                return "rooted";
            }
        }
        return null;
    }

    /**
     * Whether this Android version runs the SDK, the test sdkVersion() throws on.
     */
    public static boolean isValidSDKVersion()
    {
        return isAboveOrEqualsAndroid17();
    }

    public static boolean isAboveOrEqualsAndroid17()
    {
        // Version tests compare SDK_INT with >=, so each is true on its own level and above, e.g.
        // the 26 test passes on API 28.
        return Build.VERSION.SDK_INT >= 17;
    }

    public static boolean isAboveOrEqualsToAndroid18()
    {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isAboveOrEqualsToAndroid19()
    {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAboveOrEqualsToAndroid21()
    {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAboveOrEqualsToAndroid22()
    {
        return Build.VERSION.SDK_INT >= 22;
    }

    public static boolean isAboveOrEqualsAndroid23()
    {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isAboveOrEqualsAndroid26()
    {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAboveOrEqualsAndroid28()
    {
        return Build.VERSION.SDK_INT >= 28;
    }
}
