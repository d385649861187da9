package com.evvelin.xcertplay.telecom;

import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import unnamed.CropMath;

/**
 * The self-managed telecom service behind the call that puts the car in its phone audio state
 * (placed by PhoneAudioStateTask). The outgoing connection is kept in CropMath.connection, under
 * CropMath.lock, and CropMath.callLatch is counted down once the call is up or refused.
 */
public final class PhoneAudioConnectionService extends ConnectionService {
    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle account, ConnectionRequest request) {
        Connection connection = new Connection() {
            @Override
            public void onDisconnect() {
                synchronized (CropMath.lock) {
                    if (CropMath.connection == this) {
                        CropMath.connection = null;
                    }
                }
                setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
                destroy();
            }
        };
        connection.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED);
        connection.setAudioModeIsVoip(true);
        connection.setAddress(request.getAddress(), android.telecom.TelecomManager.PRESENTATION_ALLOWED);
        connection.setActive();
        CountDownLatch latch;
        synchronized (CropMath.lock) {
            CropMath.connection = connection;
            latch = CropMath.callLatch;
        }
        Log.i("DiPlay-PhoneAudio", "Telecom call connected");
        if (latch != null) {
            latch.countDown();
        }
        return connection;
    }

    @Override
    public void onCreateOutgoingConnectionFailed(PhoneAccountHandle account, ConnectionRequest request) {
        CountDownLatch latch;
        synchronized (CropMath.lock) {
            CropMath.connection = null;
            latch = CropMath.callLatch;
        }
        Log.w("DiPlay-PhoneAudio", "Telecom refused the outgoing call");
        // The waiting task sees no connection and records the refusal.
        if (latch != null) {
            latch.countDown();
        }
    }
}
