/*
 * Carries one device push registration: provider and token, notification and ad-tracking flags,
 * several identifiers, a consent state and an optional address. It is built from a
 * RegisterDeviceConfig and turned back into one. It round-trips through encrypted JSON the same
 * way EngageAddress does, with parseToJSON and parseFromJSON handing the field mapping to
 * PushRegistrationSerialization and the address nested as its own JSON object.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Cryptography;
import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistration implements JsonModel
{
    public String pushProvider;
    public String pushProviderToken;
    public boolean pushNotificationsEnabled;
    public String userId;
    public String madId;
    public String appId;
    public String ilmId;
    public String consentState;
    public boolean adTrackingEnabled;

    /**
     * Null when the registration has no address, and serialization then writes no address key.
     */
    public EngageAddress address;

    public PushRegistration()
    {
    }

    /**
     * Decrypts and then parses; fields whose keys are absent keep their defaults, so the booleans
     * stay false and the strings and the address stay null.
     */
    public PushRegistration(@NonNull String encryptedPush) throws GeneralSecurityException, JSONException
    {
        this();
        decryptAndParse(encryptedPush);
    }

    public PushRegistration(@NonNull RegisterDeviceConfig registerDeviceConfig)
    {

        this.pushProvider = registerDeviceConfig.getPushProvider();
        this.pushProviderToken = registerDeviceConfig.getPushProviderToken();
        this.pushNotificationsEnabled = registerDeviceConfig.isPushNotificationsEnabled();
        this.userId = registerDeviceConfig.getUserId();
        this.madId = registerDeviceConfig.getAdvertisingId();
        this.appId = registerDeviceConfig.getApplicationId();
        this.ilmId = registerDeviceConfig.getNorneRaId();
        this.consentState = registerDeviceConfig.getPrivacyConsentState();
        this.adTrackingEnabled = registerDeviceConfig.isAdTrackingEnabled();

        // The address is converted to EngageAddress so that it can be serialized, with its locale
        // stored as text and its coordinates and geocoder flag copied.
        if(registerDeviceConfig.getUserAddress() != null)
        {
            this.address = new EngageAddress(registerDeviceConfig.getUserAddress());
        }
        else
        {
            this.address = null;
        }
    }

    /**
     * Builds a RegisterDeviceConfig from the stored values; the address passes back through the
     * UserAddress builder, which keeps coordinates only as a pair.
     */
    public RegisterDeviceConfig toPushProvider()
    {
        return new RegisterDeviceConfig.Builder()
                .setPushProvider(pushProvider)
                .setPushProviderToken(pushProviderToken)
                .setAdTrackingEnabled(adTrackingEnabled)
                .setUserId(userId)
                .setAdvertisingId(madId)
                .setApplicationId(appId)
                .setNorneRaId(ilmId)
                .setPrivacyConsentState(consentState)
                .setPushNotificationsEnabled(pushNotificationsEnabled)
                .setUserAddress(address != null ? address.toUserAddress() : null)
                .build();
    }

    public String toEncryptedJson() throws SdkParseException, GeneralSecurityException
    {
        return Cryptography.encrypt(parseToJSON().toString());
    }

    private void decryptAndParse(String encryptedPush) throws GeneralSecurityException, JSONException
    {
        // Decryption has to precede parsing, since the JSON is only readable once decrypted.
        String decryptedPush = Cryptography.decrypt(encryptedPush);
        parseFromJSON(new JSONObject(decryptedPush));
    }

    @Override
    public void parseFromJSON(JSONObject jsonObject)
    {
        PushRegistrationSerialization.fillFromJson(this, jsonObject);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return PushRegistrationSerialization.toJson(this);
    }

}
