/*
 * Implements RegistrationStore on one shared-preferences entry, fetched on every call through the
 * context held by Preconditions rather than the constructor argument. Each value lives under its
 * own key and is parsed through helper types that can throw JSON, parse or security exceptions. On
 * such a failure the getters remove the bad key and return null. The serializing setters remove
 * the key when serialization fails, so no stale value survives.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.Cryptography;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.engagement.user.EngageUser;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationStoreImpl implements RegistrationStore
{

	public RegistrationStoreImpl(Context context)
	{
		// The context is only checked for null and is not kept.
		Preconditions.checkNotNull(context);
	}

	private int getRegisteredConfigVersion()
	{
		// An absent key reads as 0, so the first nextRegisteredConfigVersion call returns 1.
		return getPreferences().getIntOrDefault(
				"registered_config_version",
				0);
	}

	@Override
	public int nextRegisteredConfigVersion()
	{
		// The read, increment and write happen under this instance's lock, so two callers on the
		// same instance cannot get the same number. For example, a stored 4 yields 5, and 5 is
		// stored.
		synchronized (this)
		{
			int version = getRegisteredConfigVersion() + 1;
			getPreferences().putInt("registered_config_version", version).save();
			return version;
		}
	}

	@Override
	public void clearRegistrationState()
	{
		// Removes only these five keys. The stored config, user, address, push provider, flag,
		// timestamp and version counter are kept.
		getPreferences()
				.remove("last_registered_device")
				.remove("last_failed_request")
				.remove("register_device_state")
				.remove("opt_in_state")
				.remove("user_opt_in_setting")
				.save();
	}

	@Override
	public void encryptStoredData()
	{
		// The address step runs first, so encryptRegisteredConfig, which embeds the address read
		// through getUserAddress, sees the value that step stored.
		encryptUserAddress();
		encryptRegisteredConfig();
	}

	private void encryptUserAddress()
	{
		String rawAddress = getPreferences().getString("user_address");
		if (rawAddress != null)
		{
			try
			{
				// Only a value that parses as JSON is encrypted. Anything else is left unchanged
				// by the JSONException branch.
				JSONObject userAddress = new JSONObject(rawAddress);
				try
				{
					String encryptedAddress = Cryptography.encrypt(userAddress.toString());
					getPreferences().putString("user_address", encryptedAddress).save();
				}
				catch (GeneralSecurityException e)
				{
					// If encryption fails, the address is dropped rather than kept in its
					// unencrypted JSON form.
					clearUserAddress();
				}
			}
			catch (JSONException e)
			{
				// invalid json
			}
		}
	}

	private void encryptRegisteredConfig()
	{
		String rawRegisteredConfig = getPreferences().getString("registered_config");
		if (rawRegisteredConfig != null)
		{
			try
			{
				JSONObject registeredConfig = new JSONObject(rawRegisteredConfig);
				try
				{

					UserAddress userAddress = getUserAddress();
					if (userAddress != null)
					{
						// putOpt adds the stored address under "address", replacing any existing
						// value. If getUserAddress fails, it deletes the address key and returns
						// null, and the config is encrypted without an address.
						registeredConfig.putOpt("address", new EngageAddress(userAddress).parseToJSON());
					}

					String encryptedConfig = Cryptography.encrypt(registeredConfig.toString());

					getPreferences().putString("registered_config", encryptedConfig)
							.save();
				}
				catch (GeneralSecurityException | SdkParseException e)
				{
					// A failed encryption or address serialization removes the registered config
					// rather than leaving it unencrypted.
					clearRegisteredConfig();
				}
			}
			catch (JSONException e)
			{
				// invalid json
			}
		}
	}

	private SharedPreferencesManager.PreferenceEntry getPreferences()
	{
		return SharedPreferencesManager.getInstance(Preconditions.getContext())
				.getEntry("com.nornera.android.engagement.core.data.local.DeviceRegistry");
	}

	@Override
	public RegisterDeviceConfig getRegisteredConfig()
	{
		try
		{

			String registerConfigRaw = getPreferences()
					.getString("registered_config");

			if (registerConfigRaw != null)
			{
				// A stored value that fails to decode removes the key, so the next call returns
				// null without trying again.
				return new PushRegistration(registerConfigRaw).toPushProvider();
			}
		}
		catch (GeneralSecurityException | JSONException e)
		{
			getPreferences().remove("registered_config").save();
		}
		return null;
	}

	@Override
	public void setRegisteredConfigTimestamp(long ms)
	{
		getPreferences().putLong("registered_config_timestamp", ms)
				.save();
	}

	@Override
	public long getRegisteredConfigTimestamp()
	{
		// Returns 0 when no timestamp has been saved.
		return getPreferences()
				.getLongOrDefault("registered_config_timestamp", 0L);
	}

	@Override
	@Nullable
	public PushProvider getPushProvider()
	{
		try
		{
			String pushProviderStr = getPreferences().getString("push_provider");

			if (pushProviderStr != null)
			{
				return PushProviderSerialization.fromJsonString(pushProviderStr);
			}
		}
		catch (SdkParseException e)
		{
			getPreferences().remove("push_provider").save();
		}
		return null;
	}

	@Override
	public void clearPushProvider()
	{
		getPreferences()
				.remove("push_provider")
				.save();
	}

	@Override
	public boolean isPushNotificationsEnabled()
	{
		// Defaults to true when the flag has never been written.
		return getPreferences()
				.getBooleanOrDefault("push_notifications_enabled", true);
	}

	@Override
	@Nullable
	public EngageUser getUser()
	{
		try
		{
			String engageUser = getPreferences().getString("user");

			if (engageUser != null)
			{
				return com.nornera.android.engagement.private_.EngageUserSerialization.fromJsonString(engageUser);
			}
		}
		catch (SdkParseException e)
		{
			getPreferences().remove("user").save();
		}
		return null;
	}

	@Override
	public void clearUser()
	{
		getPreferences()
				.remove("user")
				.save();
	}

	@Override
	@Nullable
	public UserAddress getUserAddress()
	{

		try
		{
			String userAddress = getPreferences().getString("user_address");

			if (userAddress != null)
			{
				return new EngageAddress(userAddress).toUserAddress();
			}
		}
		catch (GeneralSecurityException | JSONException e)
		{
			getPreferences().remove("user_address").save();
		}
		return null;
	}

	@Override
	public void clearUserAddress()
	{
		getPreferences()
				.remove("user_address")
				.save();
	}

	public void clearRegisteredConfig()
	{
		getPreferences().remove("registered_config").save();
	}

	@Override
	public void setRegisteredConfig(RegisterDeviceConfig cfg)
	{
		// A null config is ignored and leaves the previously stored value in place.
		if (cfg != null)
		{
			try
			{
				String pushReg = new PushRegistration(cfg).toEncryptedJson();
				getPreferences().putString("registered_config", pushReg)
						.save();
			}
			catch (SdkParseException | GeneralSecurityException e)
			{
				// On failure the old value is removed, so a later read does not return an outdated
				// config.
				getPreferences().remove("registered_config").save();
			}
		}
	}

	@Override
	public void setPushProvider(@NonNull PushProvider provider)
	{
		try
		{
			String pushProviderStr = PushProviderSerialization.toJsonString(provider);
			getPreferences().putString("push_provider", pushProviderStr)
					.save();
		}
		catch (SdkParseException e)
		{
			getPreferences().remove("push_provider").save();
		}
	}

	@Override
	public void setPushNotificationsEnabled(boolean enabled)
	{
		getPreferences().putBoolean("push_notifications_enabled",
				enabled).save();
	}

	@Override
	public void setUser(@NonNull EngageUser user)
	{
		try
		{
			String engageUserStr = com.nornera.android.engagement.private_.EngageUserSerialization.toJsonString(user);
			getPreferences().putString("user", engageUserStr)
					.save();
		}
		catch (SdkParseException e)
		{
			getPreferences().remove("user").save();
		}
	}

	@Override
	public void setUserAddress(@NonNull UserAddress address)
	{
		try
		{
			String userAddressStr = new EngageAddress(address).toEncryptedJson();
			getPreferences().putString("user_address", userAddressStr)
					.save();
		}
		catch (SdkParseException | GeneralSecurityException e)
		{
			getPreferences().remove("user_address").save();
		}
	}

}
