/*
 * Reacts to USB attach, detach and permission broadcasts for the accessory connection. An attach
 * and a granted permission both pass the device to AoaController.initUsbDevice. A detach of the
 * held accessory stops the AoaConnectManager threads and session, releases the device and
 * disconnects ConnectClient, then restarts scanning. Scanning is also restarted when
 * ConnectManager.connectMode is 2. Exceptions are logged and their stack traces printed instead of
 * rethrown.
 */
package com.baidu.carlifevehicle.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.SystemClock;

import unnamed.AppLog;
import unnamed.AoaConnectManager;
import unnamed.AoaController;
import unnamed.ConnectClient;
import unnamed.ConnectManager;
import unnamed.EngineEvents;

public class AOAAccessoryReceiver extends BroadcastReceiver {
    public final Context context;

    public AOAAccessoryReceiver(Context context, Handler handler) {
        this.context = context;
    }

    /**
     * A public no-argument constructor is needed when the system creates the receiver itself, and
     * context is null in that case.
     */
    public AOAAccessoryReceiver() {
        this.context = null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!EngineEvents.isSupported(context, "android")) {
            return;
        }
        String action = intent.getAction();
        AppLog.info("AOAAccessoryReceiver", action);
        try {
            if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
                AppLog.debug("AOAAccessoryReceiver", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-USB] Device Attached");
                UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                AoaController.getInstance();
                AoaController.initUsbDevice(device);
            } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                AppLog.debug("AOAAccessoryReceiver", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-USB] Device Detached");
                // On detach, tear down the stale accessory threads and session, then re-arm the scan.
                UsbDevice detached = (UsbDevice) intent.getParcelableExtra("device");
                UsbDevice current = AoaController.getInstance().accessory;
                // A detach with no device extra counts as the current accessory. Detaching a
                // different device while one is held gives false and skips teardown.
                boolean hadAccessory = current != null && (detached == null || detached.equals(current));
                ConnectManager.getInstance();
                boolean aoaMode = ConnectManager.connectMode == 2;
                if (hadAccessory) {
                    AppLog.error("AOAAccessoryReceiver", "[AOA][DETACH] accessory receiver: teardown stale threads (aoaMode=" + aoaMode + ")");
                    // Each stop step has its own try, so a failure in one still lets
                    // uninitUsbDevice and disconnect run.
                    try {
                        AoaConnectManager.getInstance().stopThreads();
                        AoaConnectManager.getInstance().stopSession();
                    } catch (Exception e) {
                        AppLog.error("AOAAccessoryReceiver", "[AOA][DETACH] stop threads error");
                    }
                    try {
                        AoaController.getInstance().uninitUsbDevice();
                    } catch (Exception e) {
                        AppLog.error("AOAAccessoryReceiver", "[AOA][DETACH] uninitUsbDevice error");
                    }
                    ConnectClient.getInstance().disconnect();
                }
                // When connectMode is 2, scanning is re-armed even if no matching accessory was
                // held.
                if (aoaMode || hadAccessory) {
                    try {
                        AoaConnectManager.getInstance().startScan();
                    } catch (Exception e) {
                        AppLog.error("AOAAccessoryReceiver", "[AOA][DETACH] re-arm scan error");
                    }
                }
            } else if ("com.baidu.carlifevehicle.connect.USB_PERMISSION".equals(action)) {
                // Locking on the receiver instance makes permission results handled by this object
                // run one at a time.
                synchronized (this) {
                    UsbDevice device2 = (UsbDevice) intent.getParcelableExtra("device");
                    if (device2 == null) {
                        return;
                    }
                    AppLog.debug("AOAAccessoryReceiver", device2.toString());
                    // A missing permission extra defaults to false and is treated as denied.
                    if (intent.getBooleanExtra("permission", false)) {
                        AppLog.debug("AOAAccessoryReceiver", "permission success");
                        AoaController.getInstance();
                        AoaController.initUsbDevice(device2);
                    } else {
                        AppLog.debug("AOAAccessoryReceiver", "permission denied");
                    }
                }
            }
        } catch (Exception e2) {
            // An exception from any branch above ends up here, so it does not leave onReceive.
            AppLog.debug("AOAAccessoryReceiver", "get unknow exception");
            e2.printStackTrace();
        }
    }
}
