/*
 * Checks that registration state written through one RegistrationStoreImpl is read back by a
 * second instance on the same context. That state is the user address, user, push provider,
 * registered device config and its timestamp. Clearing the user and the provider must leave null.
 * The file also checks that a RegisterDeviceConfig copied through toBuilder with a null address
 * stays equal, and that AuthenticationIdStore keeps the id it is given.
 */
package com.nornera.android.engagement.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.engagement.user.EngageUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RegistrationStoreTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void persistsRegistrationUserAddressAndProvider()
    {
        // The preferences are reset first, so state from other tests cannot leak in, and the
        // version counter below starts from its empty state.
        SharedPreferencesManager.reset(context);
        RegistrationStoreImpl store = new RegistrationStoreImpl(context);
        UserAddress address = new UserAddress.UserAddressBuilder(Locale.US).setCountryCode("BR").setLocality("Recife").build();
        store.setUserAddress(address);
        store.setUser(new EngageUser("user-1"));
        store.setPushProvider(new PushProvider.Builder().setName("FCM").setToken("token-1").build());
        RegisterDeviceConfig config = new RegisterDeviceConfig.Builder().setApplicationId("app-1").setNorneRaId("ilm-1")
                .setPrivacyConsentState("given").setPushProvider("FCM").setPushProviderToken("token-1")
                .setPushNotificationsEnabled(true).build();
        store.setRegisteredConfig(config);
        store.setRegisteredConfigTimestamp(1234L);

        // This is a fresh instance, so each value read below must have been persisted rather than
        // held by the first store object.
        RegistrationStoreImpl reopened = new RegistrationStoreImpl(context);
        // The registered config is compared by equality, so every builder field set above has to
        // come back unchanged.
        assertEquals(config, reopened.getRegisteredConfig());
        assertEquals(1234L, reopened.getRegisteredConfigTimestamp());
        assertEquals("user-1", reopened.getUser().getUserId());
        assertEquals("token-1", reopened.getPushProvider().getToken());
        assertEquals("Recife", reopened.getUserAddress().getLocality());
        // Each call hands out the next version and keeps it: on reset preferences the first call
        // gives 1 and the second gives 2.
        assertEquals(1, reopened.nextRegisteredConfigVersion());
        assertEquals(2, reopened.nextRegisteredConfigVersion());

        // Clearing the user and the provider leaves the other stored values alone; only these two
        // are checked for null.
        reopened.clearUser();
        reopened.clearPushProvider();
        assertNull(reopened.getUser());
        assertNull(reopened.getPushProvider());
    }

    @Test
    public void geocodedCopyKeepsPushAndAdTrackingFlags()
    {
        RegisterDeviceConfig config = new RegisterDeviceConfig.Builder().setApplicationId("app-1").setNorneRaId("ilm-1")
                .setPrivacyConsentState("given").setPushNotificationsEnabled(true).setAdTrackingEnabled(false).build();
        // The config was built without an address, and its copy sets a null one. The copy must
        // still equal the original, carrying over the push notification and ad tracking flags.
        RegisterDeviceConfig copy = config.toBuilder().setUserAddress(null).build();
        assertEquals(config, copy);
    }

    @Test
    public void authenticationIdIsStored()
    {
        new AuthenticationIdStore(context).setAuthenticationId("app-1");
        // A second store reads the id back through getStore().getValue(), so the value has to be
        // persisted.
        assertEquals("app-1", new AuthenticationIdStore(context).getStore().getValue());
    }
}
