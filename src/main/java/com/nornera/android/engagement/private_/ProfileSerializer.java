package com.nornera.android.engagement.private_;

import com.nornera.android.core.log.Logger2;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileSerializer {

    public static final String TAG = Logger2.tag(ProfileSerializer.class);

    /**
     * putOpt drops null values, so fields the profile lacks are omitted rather than sent as null.
     */
    public static JSONObject toJson(RegisterDeviceConfig profile) throws JSONException {
        final JSONObject jsonProfile = new JSONObject();
        jsonProfile.putOpt("mad_id", profile.getMadId());
        jsonProfile.putOpt("app_id", profile.getAppId());
        jsonProfile.putOpt("ilm_id", profile.getIlmId());
        jsonProfile.putOpt("user_id", profile.getUserId());

        UserAddress address = profile.getUserAddress();
        if (address != null) {
            // An address that fails to serialize is reported and dropped. The rest of the profile
            // is still sent, without user_attributes.
            try {
                final JSONObject userAttributes = new JSONObject();
                userAttributes.putOpt("address", new EngageAddress(address).parseToJSON());
                jsonProfile.putOpt("user_attributes", userAttributes);
            } catch (SdkParseException e) {
                GeocoderWrapper.errorReporter().report(TAG, e, EngageModules.sdkModule, false);
            }
        }

        jsonProfile.putOpt("provider", profile.getProvider());
        jsonProfile.putOpt("provider_token", profile.getProviderToken());
        jsonProfile.putOpt("push_notifications_enabled", profile.getPushNotificationsEnabled());
        jsonProfile.putOpt("consent_state", profile.getConsentState());
        jsonProfile.putOpt("ad_tracking_enabled", profile.getAdTrackingEnabled());

        return jsonProfile;
    }

}
