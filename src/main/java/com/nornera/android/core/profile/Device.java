package com.nornera.android.core.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * What the SDK reads about the device: its ids, carrier, installed packages and which apps open
 * an intent.
 */
public final class Device
{
    private static final String ANY_WEB_PAGE = "http://www.example.com";

    private Device()
    {
    }

    public static String getDeviceId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device id as an upper-case MD5 hex string, the form used to register test devices.
     */
    public static String getDevelopmentDeviceId(Context context)
    {
        String deviceId = getDeviceId(context);
        if (deviceId == null)
        {
            return null;
        }
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(deviceId.getBytes("UTF-8"));
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Blocks while Play services answers, so it must not run on the main thread. Null when there
     * is no advertising id.
     */
    public static String getGoogleAdvertisingId(Context context)
    {
        try
        {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        }
        catch (Throwable e)
        {
            return null;
        }
    }

    /**
     * Blocks while Play services answers, so it must not run on the main thread. False when the
     * user limited ad tracking, null when there is no answer.
     */
    public static Boolean isAdTrackingEnabled(Context context)
    {
        try
        {
            return !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        }
        catch (Throwable e)
        {
            return null;
        }
    }

    public static String getAdOrDeviceId(Context context)
    {
        String advertisingId = getGoogleAdvertisingId(context);
        return advertisingId != null ? advertisingId : getDeviceId(context);
    }

    public static List<String> getNetworkCarrierName(TelephonyManager telephonyManager)
    {
        List<String> names = new ArrayList<>();
        if (telephonyManager != null && telephonyManager.getNetworkOperatorName() != null
                && !telephonyManager.getNetworkOperatorName().isEmpty())
        {
            names.add(telephonyManager.getNetworkOperatorName());
        }
        return names;
    }

    public static Set<String> getInstalledPackageNames(Context context, boolean includeSystemPackages,
                                                      boolean includeDisabledPackages)
    {
        Set<String> names = new HashSet<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0))
        {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if ((includeSystemPackages || !system) && (includeDisabledPackages || info.enabled))
            {
                names.add(info.packageName);
            }
        }
        return names;
    }

    public static boolean canHandleIntent(Context context, Intent intent)
    {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean canHandleIntentForUri(Context context, String url)
    {
        return url != null && canHandleIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Whether the only apps that open the URL are web browsers, the apps that open any web page.
     */
    public static boolean canHandleIntentForUriOnlyOnBrowserApp(Context context, String url)
    {
        if (url == null)
        {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> handlers = packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
        if (handlers.isEmpty())
        {
            return false;
        }
        Set<String> browsers = new HashSet<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(ANY_WEB_PAGE)), 0))
        {
            browsers.add(info.activityInfo.packageName);
        }
        for (ResolveInfo info : handlers)
        {
            if (!browsers.contains(info.activityInfo.packageName))
            {
                return false;
            }
        }
        return true;
    }
}
