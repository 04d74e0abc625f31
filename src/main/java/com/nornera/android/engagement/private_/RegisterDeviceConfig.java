/*
 * Immutable value describing a device registration: identifiers, user address, push provider and
 * token, privacy consent state and two flags. Instances come only from Builder.build, because the
 * constructor is private, so every instance has passed its validation. toBuilder copies all ten
 * fields into a new Builder, so a changed copy can be made without touching the original. equals
 * and hashCode cover all ten fields, so two configs built from the same values compare equal.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.util.Validator;

public class RegisterDeviceConfig
{
	public final String advertisingId;
	public final String applicationId;
	public final String norneRaId;
	public final String userId;
	public final UserAddress userAddress;
	public final String pushProvider;
	public final String pushProviderToken;
	public final String privacyConsentState;
	/**
	 * Both flags default to false when a Builder never sets them.
	 */
	public final boolean adTrackingEnabled;
	public final boolean pushNotificationsEnabled;

	public String getAdvertisingId()
	{
		return advertisingId;
	}

	public String getApplicationId()
	{
		return applicationId;
	}

	public String getNorneRaId()
	{
		return norneRaId;
	}

	public String getUserId()
	{
		return userId;
	}

	public UserAddress getUserAddress()
	{
		return userAddress;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// getClass is compared rather than using instanceof, so objects of different runtime
		// classes are never equal.
		if (o == null || getClass() != o.getClass()) return false;

		RegisterDeviceConfig that = (RegisterDeviceConfig) o;

		// The cheap boolean comparisons run first. Each string and the address are then compared
		// null-safely, so two nulls match.
		if (adTrackingEnabled != that.adTrackingEnabled) return false;
		if (pushNotificationsEnabled != that.pushNotificationsEnabled) return false;
		if (advertisingId != null ? !advertisingId.equals(that.advertisingId) : that.advertisingId != null)
			return false;
		if (applicationId != null ? !applicationId.equals(that.applicationId) : that.applicationId != null)
			return false;
		if (norneRaId != null ? !norneRaId.equals(that.norneRaId) : that.norneRaId != null)
			return false;
		if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
		if (userAddress != null ? !userAddress.equals(that.userAddress) : that.userAddress != null)
			return false;
		if (pushProvider != null ? !pushProvider.equals(that.pushProvider) : that.pushProvider != null)
			return false;
		if (pushProviderToken != null ? !pushProviderToken.equals(that.pushProviderToken) : that.pushProviderToken != null)
			return false;
		// Returns true only when both consent states are null or both are equal.
		return !(privacyConsentState != null ? !privacyConsentState.equals(that.privacyConsentState) : that.privacyConsentState != null);

	}

	public String getPushProvider()
	{
		return pushProvider;
	}

	public String getPushProviderToken()
	{
		return pushProviderToken;
	}

	public String getPrivacyConsentState()
	{
		return privacyConsentState;
	}

	/**
	 * Combines the same ten fields that equals compares, counting each null as 0 and each boolean
	 * as 1 or 0, and multiplying by 31 between steps.
	 */
	@Override
	public int hashCode()
	{
		// For example, with every string and the address null, adTrackingEnabled true and
		// pushNotificationsEnabled false, the steps give 0 up to the token, then 1, then 31, and
		// finally 961 after the consent state.
		int result = advertisingId != null ? advertisingId.hashCode() : 0;
		result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
		result = 31 * result + (norneRaId != null ? norneRaId.hashCode() : 0);
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		result = 31 * result + (userAddress != null ? userAddress.hashCode() : 0);
		result = 31 * result + (pushProvider != null ? pushProvider.hashCode() : 0);
		result = 31 * result + (pushProviderToken != null ? pushProviderToken.hashCode() : 0);
		result = 31 * result + (adTrackingEnabled ? 1 : 0);
		result = 31 * result + (pushNotificationsEnabled ? 1 : 0);
		result = 31 * result + (privacyConsentState != null ? privacyConsentState.hashCode() : 0);
		return result;
	}

	public boolean isPushNotificationsEnabled()
	{
		return pushNotificationsEnabled;
	}

	public boolean isAdTrackingEnabled()
	{
		return adTrackingEnabled;
	}

	/**
	 * Copies every field, including the two booleans, so a caller can change one value through a
	 * setter and build a new instance. build runs the validation again.
	 */
	public Builder toBuilder()
	{
		return new Builder()
				.setAdvertisingId(advertisingId)
				.setApplicationId(applicationId)
				.setNorneRaId(norneRaId)
				.setUserId(userId)
				.setUserAddress(userAddress)
				.setPushProvider(pushProvider)
				.setPushProviderToken(pushProviderToken)
				.setAdTrackingEnabled(adTrackingEnabled)
				.setPushNotificationsEnabled(pushNotificationsEnabled)
				.setPrivacyConsentState(privacyConsentState);
	}

	/**
	 * Public mutable fields with chaining setters. All strings and the address start null and both
	 * flags start false.
	 */
	public static class Builder
	{
		public String advertisingId;
		public String applicationId;
		public String norneRaId;
		public String userId;
		public UserAddress userAddress;
		public String pushProvider;
		public String pushProviderToken;
		public boolean adTrackingEnabled;
		public boolean pushNotificationsEnabled;
		public String privacyConsentState;

		/**
		 * Each setter stores its value unchecked, including null or empty strings. The checks
		 * happen only in build.
		 */
		public Builder setAdvertisingId(String advertisingId)
		{
			this.advertisingId = advertisingId;
			return this;
		}

		public Builder setApplicationId(String applicationId)
		{
			this.applicationId = applicationId;
			return this;
		}

		public Builder setNorneRaId(String norneRaId)
		{
			this.norneRaId = norneRaId;
			return this;
		}

		public Builder setUserId(String userId)
		{
			this.userId = userId;
			return this;
		}

		public Builder setUserAddress(UserAddress userAddress)
		{
			this.userAddress = userAddress;
			return this;
		}

		public Builder setPushProvider(String pushProvider)
		{
			this.pushProvider = pushProvider;
			return this;
		}

		public Builder setPushProviderToken(String pushProviderToken)
		{
			this.pushProviderToken = pushProviderToken;
			return this;
		}

		public Builder setPrivacyConsentState(String privacyConsentState)
		{
			this.privacyConsentState = privacyConsentState;
			return this;
		}

		public Builder setPushNotificationsEnabled(boolean pushNotificationsEnabled)
		{
			this.pushNotificationsEnabled = pushNotificationsEnabled;
			return this;
		}

		public Builder setAdTrackingEnabled(boolean adTrackingEnabled)
		{
			this.adTrackingEnabled = adTrackingEnabled;
			return this;
		}

		public RegisterDeviceConfig build()
		{
			// applicationId, norneRaId and privacyConsentState must be non-null and non-empty.
			// Every other field may stay null or false.
			Validator.notNullNorEmpty(applicationId, "Application Id");
			Validator.notNullNorEmpty(norneRaId, "NorneRa Id");
			Validator.notNullNorEmpty(privacyConsentState, "Privacy Consent State");

			return new RegisterDeviceConfig(this);
		}
	}

	@Override
	public String toString()
	{
		// Each string value is wrapped in single quotes, so a null string prints as 'null' inside
		// quotes, while userAddress uses its own toString.
		return "RegisterDeviceConfig{" +
				"advertisingId='" + advertisingId + '\'' +
				", applicationId='" + applicationId + '\'' +
				", norneRaId='" + norneRaId + '\'' +
				", userId='" + userId + '\'' +
				", userAddress=" + userAddress +
				", pushProvider='" + pushProvider + '\'' +
				", pushProviderToken='" + pushProviderToken + '\'' +
				", adTrackingEnabled=" + adTrackingEnabled +
				", pushNotificationsEnabled=" + pushNotificationsEnabled +
				", privacyConsentState='" + privacyConsentState + '\'' +
				'}';
	}

	/**
	 * Copies every Builder field. No assignment reads another field, so the order of the
	 * assignments does not matter.
	 */
	private RegisterDeviceConfig(Builder builder)
	{
		advertisingId = builder.advertisingId;
		applicationId = builder.applicationId;
		norneRaId = builder.norneRaId;
		userId = builder.userId;
		userAddress = builder.userAddress;
		pushProvider = builder.pushProvider;
		pushProviderToken = builder.pushProviderToken;
		pushNotificationsEnabled = builder.pushNotificationsEnabled;
		privacyConsentState = builder.privacyConsentState;
		adTrackingEnabled = builder.adTrackingEnabled;
	}
}
