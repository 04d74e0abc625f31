/*
 * Describes privacy state as a consent status string and four Boolean flags, any of which may be
 * null when not supplied. A Builder collects the values, and the constructor copies them across.
 * equals, hashCode and toString cover all five fields, so two events are equal only when every
 * field matches, with nulls included.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

public class PrivacyEvent
{

  public String privacyConsentStatus;

  /**
   * Null means the value was not supplied, and equals treats it as different from false.
   */
  public Boolean localOptOut;

  public Boolean remoteOptOut;

  public Boolean sdkOptOut;

  public Boolean privacyConsentRequired;

  public PrivacyEvent(Builder builder)
  {
    this.privacyConsentStatus = builder.privacyConsentStatus;
    this.localOptOut = builder.localOptOut;
    this.remoteOptOut = builder.remoteOptOut;
    this.sdkOptOut = builder.sdkOptOut;
    this.privacyConsentRequired = builder.privacyConsentRequired;
  }

  public String getPrivacyConsentStatus()
  {
    return privacyConsentStatus;
  }

  public Boolean getLocalOptOut()
  {
    return localOptOut;
  }

  public Boolean getRemoteOptOut()
  {
    return remoteOptOut;
  }

  public Boolean getSdkOptOut()
  {
    return sdkOptOut;
  }

  public Boolean getPrivacyConsentRequired()
  {
    return privacyConsentRequired;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || PrivacyEvent.class != o.getClass())
    {
      return false;
    }

    PrivacyEvent that = (PrivacyEvent) o;

    // Each field uses the same null-safe check: two nulls match, while a null and a value do not.
    if (privacyConsentStatus != null ? !privacyConsentStatus.equals(that.privacyConsentStatus) : that.privacyConsentStatus != null)
    {
      return false;
    }
    if (localOptOut != null ? !localOptOut.equals(that.localOptOut) : that.localOptOut != null)
    {
      return false;
    }
    if (remoteOptOut != null ? !remoteOptOut.equals(that.remoteOptOut) : that.remoteOptOut != null)
    {
      return false;
    }
    if (sdkOptOut != null ? !sdkOptOut.equals(that.sdkOptOut) : that.sdkOptOut != null)
    {
      return false;
    }
    return privacyConsentRequired != null ? privacyConsentRequired.equals(that.privacyConsentRequired) : that.privacyConsentRequired == null;

  }

  @Override
  public int hashCode()
  {
    // Uses the 31-multiplier combination and counts null as 0. Example: with only sdkOptOut set to
    // TRUE the steps give 0, 0, 0, then 1231, then 31 × 1231 = 38161.
    int result = privacyConsentStatus != null ? privacyConsentStatus.hashCode() : 0;
    result = 31 * result + (localOptOut != null ? localOptOut.hashCode() : 0);
    result = 31 * result + (remoteOptOut != null ? remoteOptOut.hashCode() : 0);
    result = 31 * result + (sdkOptOut != null ? sdkOptOut.hashCode() : 0);
    result = 31 * result + (privacyConsentRequired != null ? privacyConsentRequired.hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString()
  {
    return "PrivacyEvent{" +
        "privacyConsentStatus='" + privacyConsentStatus + '\'' +
        ", localOptOut=" + localOptOut +
        ", remoteOptOut=" + remoteOptOut +
        ", sdkOptOut=" + sdkOptOut +
        ", privacyConsentRequired=" + privacyConsentRequired +
        '}';
  }

  /**
   * Every field starts null. Setters can run in any order and return this, and build can be called
   * repeatedly to make separate events from the current values.
   */
  public static class Builder
  {

    public String privacyConsentStatus;

    public Boolean localOptOut;

    public Boolean remoteOptOut;

    public Boolean sdkOptOut;

    public Boolean privacyConsentRequired;

    public Builder()
    {

    }

    public Builder setPrivacyConsentStatus(String privacyConsentStatus)
    {
      this.privacyConsentStatus = privacyConsentStatus;
      return this;
    }

    public Builder setRemoteOptOut(Boolean remoteOptOut)
    {
      this.remoteOptOut = remoteOptOut;
      return this;
    }

    public Builder setSdkOptOut(Boolean sdkOptOut)
    {
      this.sdkOptOut = sdkOptOut;
      return this;
    }

    public Builder setPrivacyConsentRequired(Boolean privacyConsentRequired)
    {
      this.privacyConsentRequired = privacyConsentRequired;
      return this;
    }

    public Builder setLocalOptOut(Boolean localOptOut)
    {
      this.localOptOut = localOptOut;
      return this;
    }

    public PrivacyEvent build()
    {
      return new PrivacyEvent(this);
    }
  }

}
