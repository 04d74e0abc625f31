package com.nornera.android.location;

import android.content.Context;

import com.nornera.android.location.internal.SdkModules;

/**
 * The location SDK's public entry point.
 */
public final class InLoco
{
    /**
     * Starts the SDK with the options last set on InLocoOptions: its modules run in order, each
     * only while the ones it follows have not failed.
     */
    public static void init(Context context)
    {
        InLocoOptions options = InLocoOptions.getInstance(context);
        for (SdkModules.SdkModule module : SdkModules.modules)
        {
            module.execute(context, options);
        }
    }

    public static boolean hasGivenPrivacyConsent(Context context)
    {
        return InLocoOptions.getInstance(context).hasGivenPrivacyConsent();
    }
}
