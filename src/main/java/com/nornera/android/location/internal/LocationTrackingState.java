/*
 * Combines a local and a remote on/off flag into one tracking state, which is enabled only when
 * both are true. Each setter stores its flag and at once starts or stops tracking through the
 * service manager. Tracking starts only when privacy consent has also been given.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.Preconditions;
import com.nornera.android.location.InLoco;

import java.util.concurrent.atomic.AtomicBoolean;

import com.nornera.android.core.log.LogTags;

public class LocationTrackingState implements TrackingState {

  public static final String TAG = LogTags.getTag(LocationTrackingState.class);

  public AtomicBoolean locallyEnabled;
  public AtomicBoolean remotelyEnabled;

  /**
   * A flag left null on the builder defaults to true. Building neither starts nor stops tracking;
   * that happens only on the next setter call.
   */
  private LocationTrackingState(LocationTrackingStateBuilder locationTrackingStateBuilder) {
    locallyEnabled = new AtomicBoolean(locationTrackingStateBuilder.getLocallyEnabled() != null ? locationTrackingStateBuilder.getLocallyEnabled() : true);
    remotelyEnabled = new AtomicBoolean(locationTrackingStateBuilder.getRemotelyEnabled() != null ? locationTrackingStateBuilder.getRemotelyEnabled() : true);
  }

  private void applyTrackingState() {
    // Setting a flag to its current value still re-applies the state, so every setter call sends a
    // start or stop request.
    if (InLoco.hasGivenPrivacyConsent(Preconditions.getContext()) && isEnabled()) {
      Analytics.getServiceManager().startTracking();
    } else {
      Analytics.getServiceManager().stopTracking();
    }
  }

  @Override
  public void setLocallyEnabled(boolean enabled) {
    this.locallyEnabled.set(enabled);
    applyTrackingState();
  }

  @Override
  public void setRemotelyEnabled(boolean enabled) {
    this.remotelyEnabled.set(enabled);
    applyTrackingState();
  }

  @Override
  public boolean isLocallyEnabled() {
    return this.locallyEnabled.get();
  }

  public boolean isRemotelyEnabled() {
    return this.remotelyEnabled.get();
  }

  @Override
  public boolean isEnabled() {
    return isLocallyEnabled() && isRemotelyEnabled();
  }

  @Override
  public String getStatusName() {
    // The local flag is checked first, so with both flags off the status is "locally_disabled".
    if (!isLocallyEnabled()) {
      return "locally_disabled";
    }
    if (!isRemotelyEnabled()) {
      return "remotely_disabled";
    }
    return "enabled";
  }

  public static class LocationTrackingStateBuilder {
    /**
     * Null here means unset, not false.
     */
    public Boolean locallyEnabled;
    public Boolean remotelyEnabled;

    public LocationTrackingStateBuilder withLocallyEnabled(Boolean locallyEnabled) {
      this.locallyEnabled = locallyEnabled;
      return this;
    }

    public LocationTrackingStateBuilder withRemotelyEnabled(Boolean remotelyEnabled) {
      this.remotelyEnabled = remotelyEnabled;
      return this;
    }

    private Boolean getLocallyEnabled() {
      return locallyEnabled;
    }

    private Boolean getRemotelyEnabled() {
      return remotelyEnabled;
    }

    public LocationTrackingState build() {
      return new LocationTrackingState(this);
    }
  }
}
