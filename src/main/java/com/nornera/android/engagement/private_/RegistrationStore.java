/*
 * Contract for persisting device-registration state: the last registered config with its timestamp
 * and version counter; the user, address and push provider; and the push-notification flag. It
 * also covers bulk clearing and encryption of the stored data.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.engagement.user.EngageUser;

public interface RegistrationStore
{
	RegisterDeviceConfig getRegisteredConfig();

	void setRegisteredConfigTimestamp(long ms);

	void setRegisteredConfig(RegisterDeviceConfig cfg);

	void setUserAddress(@NonNull UserAddress address);

	void setPushProvider(@NonNull PushProvider provider);

	void setUser(@NonNull EngageUser user);

	void setPushNotificationsEnabled(boolean enabled);

	long getRegisteredConfigTimestamp();

	/**
	 * May return null, as may getUser and getUserAddress.
	 */
	@Nullable
	PushProvider getPushProvider();

	void clearPushProvider();

	boolean isPushNotificationsEnabled();

	@Nullable
	EngageUser getUser();

	void clearUser();

	@Nullable
	UserAddress getUserAddress();

	void clearUserAddress();

	int nextRegisteredConfigVersion();

	void clearRegistrationState();

	void encryptStoredData();

}
