package com.baidu.carlifevehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.carlifevehicle.bluetooth.HfpClientService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import unnamed.BluetoothHfpManager;
import unnamed.HardKeySettingUtil;
import unnamed.HfpController;
import unnamed.HomeScreen;
import unnamed.IncomingCallFragment;
import unnamed.ListUtils;

/** The Android side's Bluetooth: the phone's pairing, and its calls through the head unit's phone service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarlifeBluetoothTest {
    private Application app;
    private ActivityController<CarlifeActivity> controller;
    private CarlifeActivity activity;

    @Before
    public void setUp() throws Exception {
        app = CarlifeTestSupport.resetSharedState();
        CarlifeTestSupport.resetScreens();
        BluetoothHfpManager.instance = null;
        HfpController.instance = null;
        IncomingCallFragment.instance = null;
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET,
                Shadow.newInstanceOf(BluetoothHeadset.class));
        CarlifeTestSupport.bindConnectService(app);
        // The phone service the manifest declares for the HFP bind.
        Intent hfp = new Intent("com.baidu.carlifevehicle.bluetoothHfpClient").setPackage(app.getPackageName());
        ServiceInfo declared = app.getPackageManager().resolveService(hfp, 0).serviceInfo;
        Service service = Robolectric.buildService(Class.forName(declared.name).asSubclass(Service.class)).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(hfp, new ComponentName(app, declared.name), service.onBind(hfp));
        controller = CarlifeTestSupport.startScreen();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        CarlifeTestSupport.endScreen(controller);
        BluetoothHfpManager.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pairingRequest(BluetoothDevice device) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION));
        idle();
    }

    /** The phone service indicates a call to the app's callback (1 incoming, 3 active, 4 inactive). */
    private static void indicate(int code, String number) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.baidu.carlifevehicle.bluetooth.IHfpClientCallback");
        if (number != null) {
            data.writeString(number);
            data.writeString("");
        }
        data.setDataPosition(0);
        HfpClientService.callback.transact(code, data, reply, 0);
        idle();
    }

    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    @Test
    public void aPasskeyRequestIsConfirmedOnlyForThePhoneNamedInTheSettings() {
        ListUtils.saveName("Pixel 8");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice stranger = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(stranger).setName("Car Kit");
        BluetoothDevice phone = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(phone).setName("Pixel 8");
        pairingRequest(stranger);
        pairingRequest(phone);
        assertNull(shadowOf(stranger).getPairingConfirmation());
        assertTrue(shadowOf(phone).getPairingConfirmation());
    }

    @Test
    public void aCallShowsTheCallScreenUntilItEnds() throws Exception {
        indicate(1, "");
        IncomingCallFragment screen = IncomingCallFragment.instance;
        assertSame(screen, activity.formatHolder.current);
        assertEquals(View.VISIBLE, screen.incomingLayout.getVisibility());
        assertEquals("未知号码", screen.incomingNameText.getText().toString());
        indicate(3, null);
        assertEquals(View.VISIBLE, screen.offhookLayout.getVisibility());
        indicate(4, null);
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
        assertEquals(3, activity.connectionState);
    }

    @Test
    public void learntKeysAnswerAndEndTheCallAndGoHome() throws Exception {
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_X, "KEYCODE_PHONE_CALL");
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_Y, "KEYCODE_PHONE_END");
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_Z, "KEYCODE_HOME");
        indicate(1, "10086");
        press(KeyEvent.KEYCODE_BUTTON_X);
        assertEquals(3, HfpClientService.lastCallControl);
        press(KeyEvent.KEYCODE_BUTTON_Y);
        assertEquals(4, HfpClientService.lastCallControl);
        press(KeyEvent.KEYCODE_BUTTON_Z);
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }
}
