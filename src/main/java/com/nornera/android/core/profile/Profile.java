/*
 * Takes a snapshot of device, app and SDK facts through fill, which both constructors lead to. The
 * public constructor fills at once; ProfileBuilder.create reaches it by reflection with its own
 * builder and time. Subclasses made by their class use the empty constructor and call fill later,
 * overriding it to add their own facts after super.fill. fill takes the context from
 * Preconditions, ids from the builder's storage, consent from its consent state, and the SIM,
 * network and connection facts from the builder's Helper or a new one. Model, manufacturer and
 * device name are read from Build on each call instead of being stored.
 */
package com.nornera.android.core.profile;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.ModelPrefs;
import com.nornera.android.core.profile.builder.ProfileBuilder;
import com.nornera.android.core.util.Helper;

import java.util.List;
import java.util.TimeZone;

/**
 * The device, the app and the SDK as they are at one moment: what the SDK's parts send with their
 * registrations and analytics. Reading the advertising id blocks, so profiles are made off the main
 * thread.
 */
public class Profile
{
    /**
     * The caller's time, not a clock reading made here.
     */
    private long timestamp;
    private String timeZone;
    private String appPackageName;
    private Integer sdkVersionCode;
    private Integer osVersion;
    private Float densityRatio;
    private String madId;
    private String ilmId;
    private String appId;
    private List<String> simCountryIsoList;
    private List<String> simOperatorList;
    private List<String> netCountryIsoList;
    private List<String> netOperatorList;
    private String connectionType;
    private String mobConnectionType;
    private String privacyConsent;
    private boolean pushNotificationsEnabled;

    /**
     * Constructors are not inherited, so any subclass that ProfileBuilder.create makes must
     * declare its own public constructor with these two parameters. fill runs here before a
     * subclass's field initializers, so fields that a subclass's fill sets must have no
     * initializer or they are overwritten.
     */
    public Profile(ProfileBuilder<?> builder, long timestamp)
    {
        fill(builder, timestamp);
    }

    /**
     * A profile to fill later, for the subclasses that factories create by their class.
     */
    protected Profile()
    {
    }

    /**
     * Needs Preconditions.getContext to return a context, as it is used without a null check.
     */
    protected void fill(ProfileBuilder<?> builder, long timestamp)
    {
        Context context = Preconditions.getContext();
        // A helper set on the builder takes the place of a new one, so every list and connection
        // fact comes from whichever is in use.
        Helper helper = builder.helper != null ? builder.helper : new Helper();
        this.timestamp = timestamp;
        // The zone id, such as "UTC", as the device has it at fill time.
        this.timeZone = TimeZone.getDefault().getID();
        this.appPackageName = context.getPackageName();
        // Falls back to 0 when no version is stored, so after fill this is never null.
        this.sdkVersionCode = ModelPrefs.getPrefs(context).getIntOrDefault(ModelPrefs.KEY_SDK_VERSION, 0);
        this.osVersion = Build.VERSION.SDK_INT;
        this.densityRatio = context.getResources().getDisplayMetrics().density;
        this.madId = Device.getGoogleAdvertisingId(context);
        // Without storage on the builder both the install id and the application id stay null.
        this.ilmId = builder.storage != null ? builder.storage.getInstallId(context) : null;
        this.appId = builder.storage != null ? builder.storage.getApplicationId() : null;
        this.simCountryIsoList = helper.getSimCountryIsos(context);
        this.simOperatorList = helper.getSimOperators(context);
        this.netCountryIsoList = helper.getNetworkCountryIsos(context);
        this.netOperatorList = helper.getNetworkOperators(context);
        this.connectionType = helper.getConnectionType(context);
        this.mobConnectionType = helper.getMobileConnectionType(context);
        // A null consent state gives "not_required"; otherwise the state's own status text.
        this.privacyConsent = toConsentText(builder.consentState);
        // Read at fill time; a later change in the system settings does not reach this profile.
        this.pushNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * "not_required" unless the app asks for consent, then "given" or "denied".
     */
    private static String toConsentText(ConsentState consent)
    {
        return consent == null ? "not_required" : consent.getConsentStatus();
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getTimeZone()
    {
        return timeZone;
    }

    public String getAppPackageName()
    {
        return appPackageName;
    }

    public Integer getSdkVersionCode()
    {
        return sdkVersionCode;
    }

    public String getOs()
    {
        return "android";
    }

    public Integer getOsVersion()
    {
        return osVersion;
    }

    /**
     * Live value, unlike osVersion and densityRatio which are fixed at fill time.
     */
    public String getModel()
    {
        return Build.MODEL;
    }

    public String getManufacturer()
    {
        return Build.MANUFACTURER;
    }

    public Float getDensityRatio()
    {
        return densityRatio;
    }

    public String getDevice()
    {
        return Build.DEVICE;
    }

    public String getMadId()
    {
        return madId;
    }

    public String getIlmId()
    {
        return ilmId;
    }

    public String getAppId()
    {
        return appId;
    }

    public List<String> getSimCountryIsoList()
    {
        return simCountryIsoList;
    }

    public List<String> getSimOperatorList()
    {
        return simOperatorList;
    }

    public List<String> getNetCountryIsoList()
    {
        return netCountryIsoList;
    }

    public List<String> getNetOperatorList()
    {
        return netOperatorList;
    }

    public String getConnectionType()
    {
        return connectionType;
    }

    public String getMobConnectionType()
    {
        return mobConnectionType;
    }

    public String getPrivacyConsent()
    {
        return privacyConsent;
    }

    public boolean getPushNotificationsEnabled()
    {
        return pushNotificationsEnabled;
    }
}
