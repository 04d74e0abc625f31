/*
 * Converts a RegisterDeviceConfig into the JSON object posted for push registration. It carries
 * identifiers, push provider details, consent and tracking flags, plus an optional address nested
 * under user attributes.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileSerializer {

    public static final String TAG = LogTags.getTag(ProfileSerializer.class);

    /**
     * putOpt omits null values, so absent profile fields simply do not appear as keys.
     */
    public static JSONObject toJson(RegisterDeviceConfig profile) throws JSONException {
        final JSONObject jsonProfile = new JSONObject();
        jsonProfile.putOpt("mad_id", profile.getAdvertisingId());
        jsonProfile.putOpt("app_id", profile.getApplicationId());
        jsonProfile.putOpt("ilm_id", profile.getNorneRaId());
        jsonProfile.putOpt("user_id", profile.getUserId());

        UserAddress address = profile.getUserAddress();
        // A parse failure is logged, not rethrown. The profile is still returned, just without
        // "user_attributes", because the exception is thrown before that key is put.
        if (address != null) {
            try {
                final JSONObject userAttributes = new JSONObject();
                userAttributes.putOpt("address", new EngageAddress(address).parseToJSON());
                jsonProfile.putOpt("user_attributes", userAttributes);
            } catch (SdkParseException e) {
                GeocoderWrapper.errorReporter().logError(TAG, e, EngageModules.sdkModule, false);
            }
        }

        jsonProfile.putOpt("provider", profile.getPushProvider());
        jsonProfile.putOpt("provider_token", profile.getPushProviderToken());
        jsonProfile.putOpt("push_notifications_enabled", profile.isPushNotificationsEnabled());
        jsonProfile.putOpt("consent_state", profile.getPrivacyConsentState());
        jsonProfile.putOpt("ad_tracking_enabled", profile.isAdTrackingEnabled());

        return jsonProfile;
    }

}
