package com.nornera.android.core.profile;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.profile.builder.ProfileBuilder;
import com.nornera.android.core.util.CalendarUtils;

/**
 * A profile that a BaseProfileFactory makes by its class and fills, with the hour of the day, the
 * SDK's version name and the advertising settings beside the common facts.
 */
public class DeviceProfile extends Profile
{
    private Integer hourOfDay;
    private Boolean adTrackingEnabled;

    @Override
    protected void fill(ProfileBuilder<?> builder, long timestamp)
    {
        super.fill(builder, timestamp);
        hourOfDay = CalendarUtils.getHourOfDay(timestamp);
        adTrackingEnabled = Device.isAdTrackingEnabled(Preconditions.getContext());
    }

    public Integer getHourOfDay()
    {
        return hourOfDay;
    }

    public Integer getSdkCode()
    {
        return getSdkVersionCode();
    }

    /**
     * The version name of the code: 40601 is "4.6.1".
     */
    public String getSdkVersion()
    {
        Integer code = getSdkVersionCode();
        return code == null ? null : (code / 10000) + "." + (code / 100 % 100) + "." + (code % 100);
    }

    public String getGoogleAdvertisingId()
    {
        return getMadId();
    }

    public Boolean getAdTrackingEnabled()
    {
        return adTrackingEnabled;
    }

    public String getMobileConnectionType()
    {
        return getMobConnectionType();
    }
}
