package com.evvelin.xcertplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.VpnService;

import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.VpnServiceBinder;

/** The CarPlay network service: in-process clients get it by binding; a revoke stops its listeners and itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarPlayVpnServiceTest {
    @Test
    public void boundClientsStartListenersThatARevokeCloses() throws Exception {
        CarPlayVpnService created = Robolectric.buildService(CarPlayVpnService.class).create().get();
        CarPlayVpnService service = ((VpnServiceBinder) created.onBind(new Intent())).service;
        assertSame(created, service);
        assertFalse(created.onBind(new Intent(VpnService.SERVICE_INTERFACE)) instanceof VpnServiceBinder);

        service.startListeners(null, new int[]{0, 0});
        ServerSocket primary = service.serverSocket;
        ServerSocket extra = service.extraServerSockets.get(0);
        assertTrue(primary.isBound() && extra.isBound() && service.running.get());

        service.onRevoke();
        assertTrue(primary.isClosed() && extra.isClosed());
        assertFalse(service.running.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
