package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.evvelin.xcertplay.network.CarPlayVpnService;
import com.ralbetia.app.AppleRuntimeService;
import com.ralbetia.app.R;
import com.ralbetia.app.UnifiedMainActivity;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import unnamed.CarPlaySession;
import unnamed.ClickHandler2;
import unnamed.Connection2;
import unnamed.Snapshot3;
import unnamed.UsbData;
import unnamed.UsbPermission;
import unnamed.UsbWait;

/** The Apple session from the launcher: the wired connect up to the USB boundary, and its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppleSessionTest {
    private CarPlayVpnService vpn;
    private ActivityController<CarPlayHostActivity> screen;
    private ActivityController<UnifiedMainActivity> launcher;

    /** The driver picks the Apple phone on the launcher and taps label on its home page: the projection screen opens. */
    private CarPlayHostActivity connectFromTheLauncher(int label) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowVpnService.setPrepareResult(null);
        app.getSharedPreferences("diplay", 0).edit().putBoolean("setup_guide_seen", true).commit();
        AppleRuntimeService engine = Robolectric.buildService(AppleRuntimeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AppleRuntimeService.class),
                new ComponentName(app, AppleRuntimeService.class), engine.onBind(null));
        vpn = Robolectric.buildService(CarPlayVpnService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CarPlayVpnService.class),
                new ComponentName(app, CarPlayVpnService.class), vpn.onBind(new Intent()));

        launcher = Robolectric.buildActivity(UnifiedMainActivity.class).setup();
        launcher.get().appleSelectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiPlayActivity home = Robolectric.buildActivity(DiPlayActivity.class, shadowOf(launcher.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DiPlayActivityTest.find(home.contentLayout, home.getString(label)).performClick();
        screen = Robolectric.buildActivity(CarPlayHostActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            screen.get().sessionExecutor.submit(() -> { }).get(); // the listeners start on the session thread
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return screen.get();
    }


    @After
    public void end() throws InterruptedException {
        // The launcher's Apple screen started a wheel key check; its message belongs to this test.
        DiPlayActivityTest.joinThreads("diplay-wheel-check");
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        if (vpn != null) {
            vpn.stop();
        }
        // The next test binds the listeners' ports again.
        DiPlayActivityTest.joinThreads("airplay-accept-7000");
        DiPlayActivityTest.joinThreads("airplay-accept-7001");
    }

    @Test
    public void theUsbConnectStartsTheSessionWhichWaitsForTheIphone() {
        CarPlayHostActivity host = connectFromTheLauncher(R.string.connect_with_usb);
        Connection2 connection = host.connection;
        assertNotNull(connection);
        Snapshot3 session = CarPlaySession.INSTANCE.snapshot();
        assertSame(connection, session.controller);
        assertSame(host.clusterController, session.sink);
        // No iPhone on USB: the connection waits for one.
        assertSame(UsbWait.INSTANCE, connection.stage);
    }

    @Test
    public void theSwitchButtonRunsTheShutdownAndTheEngineHearsHowItWent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CarPlayHostActivity host = connectFromTheLauncher(R.string.connect_with_usb);
        shadowOf(app).clearStartedServices();
        new ClickHandler2(host, 11).onClick(null);
        // The launcher comes back to the front and stops the Apple engine, which closes the session.
        launcher.newIntent(shadowOf(host).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        DiPlayActivityTest.joinThreads("carplay-shutdown");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(CarPlaySession.INSTANCE.snapshot());
        assertEquals(CarPlayVpnService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(DiPlaySessionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(launcher.get().replyPending);
        assertTrue(launcher.get().selectPending); // the engine was told the shutdown was clean
        assertTrue(host.isFinishing());
        screen.pause().stop().destroy();
        DiPlayActivityTest.joinThreads("airplay-accept-7000"); // the port is let go once its accept has returned
        try (Socket phone = new Socket(InetAddress.getLoopbackAddress(), 7000)) {
            fail("port 7000 is still open");
        } catch (ConnectException expected) {
            // The listeners are closed.
        }
    }

    @Test
    public void closingTheScreenEndsTheSessionAndItsServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectFromTheLauncher(R.string.connect_with_usb);
        screen.pause().stop().destroy();
        DiPlayActivityTest.joinThreads("carplay-shutdown");
        assertNull(CarPlaySession.INSTANCE.snapshot());
        java.util.List<String> stopped = new java.util.ArrayList<>();
        for (Intent service; (service = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.contains(DiPlaySessionService.class.getName()));
        assertTrue(shadowOf(vpn).isStoppedBySelf());
        DiPlayActivityTest.joinThreads("airplay-accept-7000"); // the port is let go once its accept has returned
        try (Socket phone = new Socket(InetAddress.getLoopbackAddress(), 7000)) {
            fail("port 7000 is still open");
        } catch (ConnectException expected) {
            // The listeners are closed.
        }
    }

    /** An iPhone with its USBMUX interface (vendor class 255, subclass 254, protocol 2). */
    private static UsbDevice iphone() {
        UsbConfiguration configuration = new UsbConfiguration(1, "iPhone", 0, 0);
        configuration.setInterfaces(new UsbInterface[] {new UsbInterface(1, 0, "usbmux", 255, 254, 2)});
        return new UsbDevice.Builder("/dev/bus/usb/001/004", 1452, 0x12a8, 0, 0, 0, "Apple Inc.", "iPhone", "1.0",
                new UsbConfiguration[] {configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
    }

    /** Lets the connection's queued work run, then what it posted to the main thread. */
    private static void settle(Connection2 connection) throws Exception {
        connection.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver allows the app to use the iPhone; the connection's permission poll sees it. */
    private static void allow(UsbManager usb, UsbDevice iphone, Connection2 connection) throws Exception {
        shadowOf(usb).addOrUpdateUsbDevice(iphone, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(connection);
    }

    @Test
    public void anIphoneOnUsbIsAskedForAndOpened() throws Exception {
        UsbDevice iphone = iphone();
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(iphone, false);
        CarPlayHostActivity host = connectFromTheLauncher(R.string.connect_with_usb);
        Connection2 connection = host.connection;
        // The local ADB grant finds no ADB here, so the permission is asked of the driver.
        settle(connection);
        assertSame(UsbPermission.INSTANCE, connection.stage);

        allow(usb, iphone, connection);
        assertNotNull(connection.wiredSession); // its USBMUX is open
        assertNotNull(connection.usbTransport);
        assertSame(UsbData.INSTANCE, connection.stage); // no control loop claimed
    }

    @Test
    public void anIphoneAttachedWhileTheSessionWaitsIsAskedForAndOpened() throws Exception {
        CarPlayHostActivity host = connectFromTheLauncher(R.string.connect_with_usb);
        Connection2 connection = host.connection;
        assertSame(UsbWait.INSTANCE, connection.stage);
        // The driver plugs the iPhone in: the platform lists it and sends its attach broadcast.
        UsbDevice iphone = iphone();
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(iphone, false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, iphone));
        shadowOf(Looper.getMainLooper()).idle();
        settle(connection);
        assertSame(UsbPermission.INSTANCE, connection.stage);

        allow(usb, iphone, connection);
        assertNotNull(connection.usbTransport);
        assertSame(UsbData.INSTANCE, connection.stage); // no control loop claimed
    }
}
