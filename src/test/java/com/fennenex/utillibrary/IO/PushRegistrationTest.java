/*
 * Checks API.registerGCMOnSSServer against a LegacyPushServer: a full call returns "OK" and the
 * server records one registration map with each value under its own key, while a bad token or
 * empty app name sends nothing and returns null. Each test stops its server in finally.
 */
package com.fennenex.utillibrary.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.LegacyPushServer;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void registerPushTokenWithTheLegacyPushServer() throws Exception {
        LegacyPushServer push = new LegacyPushServer();
        try {
            // The arguments are URL, user id, instance id, token and app name; an empty last
            // argument leaves no email key in the map.
            assertEquals("OK", API.registerGCMOnSSServer(push.registerUrl(), "u1", "iid 1", "token-1", "letras", ""));
            Map<String, String> registration = push.registrations.get(0);
            assertEquals("token-1", registration.get("regId"));
            assertEquals("letras", registration.get("appName"));
            assertEquals("iid 1", registration.get("instanceId"));
            assertEquals("u1", registration.get("userId"));
            assertTrue(!registration.containsKey("email"));
        } finally {
            push.stop();
        }
    }

    @Test
    public void nothingIsSentWithoutATokenOrAppName() throws Exception {
        LegacyPushServer push = new LegacyPushServer();
        try {
            // The token "MESSENGER" is refused just like an empty app name, and no registration
            // reaches the server.
            assertNull(API.registerGCMOnSSServer(push.registerUrl(), null, null, "MESSENGER", "letras", null));
            assertNull(API.registerGCMOnSSServer(push.registerUrl(), null, null, "token-1", "", null));
            assertEquals(0, push.registrations.size());
        } finally {
            push.stop();
        }
    }
}
