package com.baidu.carlifevehicle.connect;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.baidu.carlifevehicle.CarlifeTestSupport;
import com.ralbetia.app.AndroidRuntimeService;
import com.ralbetia.app.UnifiedMainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AoaController;
import unnamed.AoaConnectManager;
import unnamed.AppContext;
import unnamed.ConnectClient;
import unnamed.ConnectManager;
import unnamed.EngineEvents;
import unnamed.TouchFragment;

/** USB broadcasts: an attached or granted phone in accessory mode is opened, a detached one is closed and the scan re-armed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AOAAccessoryReceiverTest {
    private Application app;
    private UsbDevice phone;
    private ActivityController<CarlifeActivity> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        EngineEvents.currentMode = null;
        ReflectionHelpers.setStaticField(AoaController.class, "usbManager", null);
        AoaController.getInstance().uninitUsbDevice();
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", "android", null);
        UsbInterface bulk = new UsbInterface(0, 0, "accessory", 255, 255, 0);
        bulk.setEndpoints(new Parcelable[]{
                new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(2, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "aoa", 0, 0);
        configuration.setInterfaces(new Parcelable[]{bulk});
        phone = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x18D1, 0x2D01, 0, 0, 0, "phone", "phone", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
    }

    @After
    public void tearDown() throws InterruptedException {
        // The scan ends first, so it opens no new link, then the channel servers stop, so the
        // closing channels trigger no reconnect.
        Thread scan = ReflectionHelpers.getField(AoaConnectManager.getInstance(), "scanThread");
        AoaConnectManager.getInstance().stopThreads();
        if (scan != null) {
            scan.join(2000);
        }
        AoaConnectManager.getInstance().stopSession();
        AoaController.getInstance().uninitUsbDevice();
        if (screen != null) {
            screen.destroy();
        }
        ConnectClient.getInstance().disconnect(false);
    }

    private void receive(String action, boolean permission) {
        new AOAAccessoryReceiver().onReceive(app,
                new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, phone).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, permission));
    }

    @Test
    public void anAttachedAccessoryIsOpenedAndADetachedOneClosedWithTheScanReArmed() {
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(phone, true);
        receive(UsbManager.ACTION_USB_DEVICE_ATTACHED, false);
        assertSame(phone, AoaController.getInstance().accessory);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).removeUsbDevice(phone);
        receive(UsbManager.ACTION_USB_DEVICE_DETACHED, false);
        assertNull(AoaController.getInstance().accessory);
        Thread scan = ReflectionHelpers.getField(AoaConnectManager.getInstance(), "scanThread");
        assertTrue(scan.isAlive());
    }

    @Test
    public void anotherDeviceDetachedLeavesThePhonesAccessoryOpen() {
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(phone, true);
        receive(UsbManager.ACTION_USB_DEVICE_ATTACHED, false);
        UsbDevice stick = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x0781, 0x5567, 0, 0, 0, "stick", "stick", "1.0",
                new UsbConfiguration[0], "2", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "2";
                    }
                });
        new AOAAccessoryReceiver().onReceive(app,
                new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, stick));
        assertSame(phone, AoaController.getInstance().accessory);
    }

    @Test
    public void theAnswerToThePermissionRequestOpensTheAccessoryOnlyWhenGranted() {
        receive("com.baidu.carlifevehicle.connect.USB_PERMISSION", false);
        assertNull(AoaController.getInstance().accessory);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(phone, true);
        receive("com.baidu.carlifevehicle.connect.USB_PERMISSION", true);
        assertSame(phone, AoaController.getInstance().accessory);
    }

    @Test
    public void fromTheLauncherAnAttachedPhoneBringsTheChannelsUpAndItsSessionConnects() {
        CarlifeTestSupport.resetSharedState();
        CarlifeTestSupport.resetScreens();
        ConnectManager.disconnect();
        CarlifeTestSupport.bindConnectService(app);
        AndroidRuntimeService engine = Robolectric.buildService(AndroidRuntimeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AndroidRuntimeService.class),
                new ComponentName(app, AndroidRuntimeService.class), engine.onBind(null));
        UnifiedMainActivity launcher = Robolectric.buildActivity(UnifiedMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen = Robolectric.buildActivity(CarlifeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // The screen's own attempt finds no channel servers before the cable is in.
        waitFor(() -> ConnectManager.getInstance().state == 0);

        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(phone, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, phone));
        waitFor(() -> ConnectManager.getInstance().state == 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectClient.getInstance().connected);
        assertSame(TouchFragment.getInstance(), screen.get().formatHolder.current);
    }

    /** Runs the main looper until the channel threads have done their part (bounded). */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
