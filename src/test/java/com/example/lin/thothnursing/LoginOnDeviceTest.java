/*
 * Checks that login still succeeds when the phone-state permission is denied, by reading the token
 * row the test server recorded and comparing its two machine fields.
 */
package com.example.lin.thothnursing;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LoginOnDeviceTest extends AppTest {

    /** Android 10 and later refuse the device id to an ordinary app: login then sends the MAC address. */
    @Test
    public void loginWorksWhereTheDeviceIdIsRefusedAndSendsTheMacAddress() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the device id cannot be read.
        shadowOf(tm).setReadPhoneStatePermission(false);
        login("admin", "123456");
        Map<String, Object> token = server.rows("TOKEN").get(0);
        assertFalse(String.valueOf(token.get("MAC_CODE")).isEmpty());
        // Equal fields show the MAC address is what gets sent as the machine code.
        assertEquals(token.get("MAC_CODE"), token.get("MACHINE_CODE"));
    }
}
