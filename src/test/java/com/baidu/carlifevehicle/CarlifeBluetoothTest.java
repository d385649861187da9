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
import android.bluetooth.BluetoothHeadsetClient;
import android.bluetooth.BluetoothHeadsetClientCall;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.IBluetoothHeadsetClient;
import android.content.AttributionSource;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BluetoothHfpManager;
import unnamed.HardKeySettingUtil;
import unnamed.HfpController;
import unnamed.HomeScreen;
import unnamed.IncomingCallFragment;
import unnamed.ListUtils;

/** The Android side's Bluetooth: the phone's pairing, and its calls through the app's phone service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarlifeBluetoothTest {
    private Application app;
    private ActivityController<CarlifeActivity> controller;
    private CarlifeActivity activity;
    /** The car's Bluetooth stack behind its HFP client profile: the call controls it was asked for. */
    private final List<String> asked = new ArrayList<>();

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
        Binder stack = new Binder();
        stack.attachInterface(new IBluetoothHeadsetClient.Default() {
            @Override
            public boolean acceptCall(BluetoothDevice device, int flag, AttributionSource source) {
                return asked.add("accept " + device.getAddress());
            }

            @Override
            public boolean terminateCall(BluetoothDevice device, BluetoothHeadsetClientCall call, AttributionSource source) {
                return asked.add("end " + call.getNumber());
            }
        }, IBluetoothHeadsetClient.Stub.DESCRIPTOR);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothHeadsetClient profile = ReflectionHelpers.callConstructor(BluetoothHeadsetClient.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(BluetoothAdapter.class, adapter));
        profile.onServiceConnected(stack);
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET_CLIENT, profile);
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

    /** The car's HFP client profile tells of the phone's call. */
    private void call(int state, String number) {
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        app.sendBroadcast(new Intent(BluetoothHeadsetClient.ACTION_CALL_CHANGED).putExtra(BluetoothHeadsetClient.EXTRA_CALL,
                new BluetoothHeadsetClientCall(phone, 1, state, number, false, false, false)));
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
    public void aCallShowsTheCallScreenUntilItEnds() {
        call(BluetoothHeadsetClientCall.CALL_STATE_INCOMING, "");
        IncomingCallFragment screen = IncomingCallFragment.instance;
        assertSame(screen, activity.formatHolder.current);
        assertEquals(View.VISIBLE, screen.incomingLayout.getVisibility());
        assertEquals("未知号码", screen.incomingNameText.getText().toString());
        call(BluetoothHeadsetClientCall.CALL_STATE_ACTIVE, "");
        assertEquals(View.VISIBLE, screen.offhookLayout.getVisibility());
        call(BluetoothHeadsetClientCall.CALL_STATE_TERMINATED, "");
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
        assertEquals(3, activity.connectionState);
    }

    @Test
    public void learntKeysAnswerAndEndTheCallAndGoHome() {
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_X, "KEYCODE_PHONE_CALL");
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_Y, "KEYCODE_PHONE_END");
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_Z, "KEYCODE_HOME");
        call(BluetoothHeadsetClientCall.CALL_STATE_INCOMING, "10086");
        press(KeyEvent.KEYCODE_BUTTON_X);
        press(KeyEvent.KEYCODE_BUTTON_Y);
        // Once the call has ended, the profile is asked nothing.
        call(BluetoothHeadsetClientCall.CALL_STATE_TERMINATED, "10086");
        press(KeyEvent.KEYCODE_BUTTON_X);
        assertEquals(List.of("accept AA:BB:CC:DD:EE:FF", "end 10086"), asked);
        press(KeyEvent.KEYCODE_BUTTON_Z);
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }
}
