/*
 * Collects a context, profile key, server clock, storage and consent state through a chained
 * Builder, then uses them to produce device data. The constructor pushes the builder's context
 * into Preconditions. Both createProfile and getPlayServicesInfo read that shared context back
 * rather than keeping their own copy. createProfile hands the other four values to a fresh
 * PermissionsProfile on each call. getPlayServicesInfo queries PlayServicesUtils and packs the
 * four results into a LocationRequestOptions.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.util.PlayServicesUtils;

public class DeviceProfileFactory
{
  public final String profileKey;
  public final TimeProvider serverClock;
  public final Storage storage;
  public final ConsentState limitedMode;

  public DeviceProfileFactory(DeviceProfileFactory.Builder b)
  {
    // Sets the shared context first; the lines below only copy references, so any value left unset
    // in the builder is stored as null.
    Preconditions.setContext(Builder.getContext(b));
    this.profileKey = Builder.getProfileKey(b);
    this.serverClock = Builder.getServerClock(b);
    this.storage = Builder.getStorage(b);
    this.limitedMode = Builder.getLimitedMode(b);
  }

  /**
   * Create a {@link DeviceInfoSource} instance holding the app's requested and granted permissions.
   *
   * @return a {@link DeviceInfoSource} object
   */
  public DeviceInfoSource createProfile()
  {
    // A new PermissionsProfile is built on every call, so each result reflects the permissions
    // granted at that moment.
    return new PermissionsProfile(this.profileKey, this.serverClock, this.storage,
        this.limitedMode).buildProfile(Preconditions.getContext());
  }

  public LocationRequestOptions getPlayServicesInfo()
  {
    boolean hasGooglePlayServices = PlayServicesUtils.isPlayServicesAvailable(Preconditions.getContext());
    boolean hasGooglePlayAds = PlayServicesUtils.isAdsAvailable(Preconditions.getContext());
    boolean hasGooglePlayLocation = PlayServicesUtils.isLocationAvailable(Preconditions.getContext());
    int version = PlayServicesUtils.getPlayServicesVersion(Preconditions.getContext());

    // The constructor takes the version, then ads, location and services, which differs from the
    // order the values are read above; swapping two booleans here would still compile.
    return new LocationRequestOptions(version, hasGooglePlayAds, hasGooglePlayLocation, hasGooglePlayServices);
  }

  /**
   * Each setter stores one value and returns the same builder so calls can chain, and the static
   * getters let the outer constructor read the fields.
   */
  public static class Builder
  {
    public Context context;
    public String profileKey;
    public TimeProvider serverClock;
    public Storage storage;
    public ConsentState limitedMode;

    public static Context getContext(DeviceProfileFactory.Builder builder)
    {
      return builder.context;
    }

    public static String getProfileKey(DeviceProfileFactory.Builder builder)
    {
      return builder.profileKey;
    }

    public static TimeProvider getServerClock(DeviceProfileFactory.Builder builder)
    {
      return builder.serverClock;
    }

    public static Storage getStorage(DeviceProfileFactory.Builder builder)
    {
      return builder.storage;
    }

    public static ConsentState getLimitedMode(DeviceProfileFactory.Builder builder)
    {
      return builder.limitedMode;
    }

    public Builder setContext(Context context)
    {
      this.context = context;
      return Builder.this;
    }

    public DeviceProfileFactory.Builder setProfileKey(String profileKey)
    {
      this.profileKey = profileKey;
      return Builder.this;
    }

    public DeviceProfileFactory.Builder setServerClock(TimeProvider serverClock)
    {
      this.serverClock = serverClock;
      return Builder.this;
    }

    public DeviceProfileFactory.Builder setStorage(Storage storage)
    {
      this.storage = storage;
      return Builder.this;
    }

    public DeviceProfileFactory.Builder setLimitedMode(ConsentState limitedMode)
    {
      this.limitedMode = limitedMode;
      return Builder.this;
    }

    /**
     * Each call creates a new factory and resets the shared context to this builder's context.
     */
    public DeviceProfileFactory build()
    {
      return new DeviceProfileFactory(Builder.this);
    }
  }
}
