package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.evvelin.xcertplay.telecom.PhoneAudioConnectionService;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelecomManager;

import unnamed.CropMath;

/** The telecom service behind the call that puts the car in its phone audio state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneAudioConnectionServiceTest {
    private ShadowTelecomManager placeCall(Application app) {
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).setConnectionService(Robolectric.buildService(PhoneAudioConnectionService.class).create().get());
        Bundle extras = new Bundle();
        extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, new PhoneAccountHandle(
                new ComponentName(app, PhoneAudioConnectionService.class), "diplay-car-phone-audio"));
        CropMath.callLatch = new CountDownLatch(1);
        telecom.placeCall(Uri.fromParts("sip", "carplay@diplay", null), extras);
        return shadowOf(telecom);
    }

    @Test
    public void anAllowedCallIsUpAndKeptUntilItIsHungUp() {
        ShadowTelecomManager telecom = placeCall(RuntimeEnvironment.getApplication());
        Connection call = telecom.allowOutgoingCall(telecom.getLastOutgoingCall());

        assertEquals(0, CropMath.callLatch.getCount());
        assertSame(call, CropMath.connection);
        assertEquals(Connection.STATE_ACTIVE, call.getState());
        assertEquals(Connection.PROPERTY_SELF_MANAGED, call.getConnectionProperties() & Connection.PROPERTY_SELF_MANAGED);

        call.onDisconnect();
        assertNull(CropMath.connection);
        assertEquals(Connection.STATE_DISCONNECTED, call.getState());
    }

    @Test
    public void aRefusedCallReleasesTheWaiterWithoutAConnection() {
        ShadowTelecomManager telecom = placeCall(RuntimeEnvironment.getApplication());
        telecom.denyOutgoingCall(telecom.getLastOutgoingCall());
        assertEquals(0, CropMath.callLatch.getCount());
        assertNull(CropMath.connection);
    }
}
