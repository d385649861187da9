/*
 * Command-line entry point that, run as uid 0 or 2000 below Android Q, grants an app's uid
 * permission on attached USB devices with vendor id 1452 and a given product id. main starts a
 * daemon deadline thread, calls grantPermissions, turns any thrown failure into DENIED or ERROR,
 * prints one pipe-separated result line and always exits with 0. grantPermissions checks caller,
 * platform, arguments and package ownership in turn and returns early with a status on the first
 * failure. It then reaches the usb service through reflection and calls grantDevicePermission once
 * per matching device.
 */
package com.evvelin.xcertplay.transport;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.ArrayUtils;
import unnamed.DeadlineTask;
import unnamed.GrantResult;
import unnamed.GrantStatus;
import unnamed.ClosedIntRange;
import unnamed.CollectionUtils;
import unnamed.TextUtilsKt;

public final class IphoneUsbGrantTool {

    private static final int VENDOR_ID = 1452;
    private static final int MIN_UID = 10000;
    /**
     * A dotted name of at least two segments whose first segment starts with a letter, such as
     * a.b; a name without a dot is rejected.
     */
    private static final Pattern PACKAGE_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*(?:\\.[a-zA-Z0-9_]+)+");

    public static void main(String[] args) {
        DeadlineTask deadline = new DeadlineTask(23);
        Thread thread = new Thread(deadline, "diplay-usb-grant-deadline");
        // As a daemon thread the deadline task does not keep the JVM alive on its own.
        thread.setDaemon(true);
        thread.start();

        GrantResult result;
        try {
            result = grantPermissions(args);
        } catch (Throwable t) {
            Throwable cause = t;
            // Failures that come through reflection arrive wrapped, so the wrapped exception
            // decides between DENIED and ERROR.
            if (cause instanceof InvocationTargetException) {
                InvocationTargetException invocation = (InvocationTargetException) cause;
                if (invocation.getTargetException() != null) {
                    cause = invocation.getTargetException();
                }
            }
            GrantStatus status = cause instanceof SecurityException ? GrantStatus.DENIED : GrantStatus.ERROR;
            result = new GrantResult(status, 0, 0);
        }
        // Format is prefix|status|devices|granted; for example, two devices with one grant end in
        // |2|1.
        String line = "DIPLAY_USB_GRANT_V1|" +
                result.status +
                "|" +
                result.devices +
                "|" +
                result.granted;
        System.out.println(line);
        // The exit code is always 0, so callers must read the status from the printed line.
        System.exit(0);
    }

    /**
     * Expects exactly four arguments: package name, target uid, vendor id and product id, all
     * decimal.
     */
    public static GrantResult grantPermissions(String[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        GrantResult denied;
        GrantResult unsupported;
        int uid = android.os.Process.myUid();
        if (uid != 0 && uid != 2000) {
            denied = new GrantResult(GrantStatus.DENIED, 0, 0);
            return denied;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || args.length != 4) {
            unsupported = new GrantResult(GrantStatus.UNSUPPORTED, 0, 0);
            return unsupported;
        }

        String packageName = args[0];
        Pattern pattern = PACKAGE_NAME;
        if (!pattern.matcher(packageName).matches()) {
            denied = new GrantResult(GrantStatus.DENIED, 0, 0);
            return denied;
        }

        Integer uidValue = TextUtilsKt.parseDecimalOrNull(args[1]);
        Integer vendorId = TextUtilsKt.parseDecimalOrNull(args[2]);
        Integer productId = TextUtilsKt.parseDecimalOrNull(args[3]);
        // Any argument that does not parse, a uid below 10000, a vendor other than 1452, or a
        // product id failing the range check with c all give DENIED.
        if (uidValue == null || uidValue < MIN_UID || vendorId == null || vendorId != VENDOR_ID || (productId == null || new ClosedIntRange(0, 65535, 1).c(productId) == false)) {
            GrantResult deniedResult = new GrantResult(GrantStatus.DENIED, 0, 0);
            return deniedResult;
        }

        try {
            // This throws if a main looper already exists, which is harmless here, so the
            // throwable is ignored.
            Looper.prepareMainLooper();
        } catch (Throwable ignored) {
        }

        Object service = null;

        // ActivityThread and ServiceManager are not public SDK API, so they are reached by
        // reflection; systemMain provides a system Context to a process that was not started as an
        // app.
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("systemMain").invoke(null);
        Object context = activityThreadClass.getMethod("getSystemContext").invoke(activityThread);
        Context systemContext = (Context)context;

        String[] packagesForUid = systemContext.getPackageManager().getPackagesForUid(uidValue);
        // A null package list counts as empty, so a uid that owns no packages is denied.
        int packageIndex = ArrayUtils.indexOf(packagesForUid == null ? new String[0] : packagesForUid, packageName);
        if (uidValue < MIN_UID || packageIndex < 0) {
            GrantResult deniedResult = new GrantResult(GrantStatus.DENIED, 0, 0);
            return deniedResult;
        }

        UsbManager usbManager = systemContext.getSystemService(UsbManager.class);
        if (usbManager == null) {
            unsupported = new GrantResult(GrantStatus.UNSUPPORTED, 0, 0);
            return unsupported;
        }

        Collection<UsbDevice> deviceValues = usbManager.getDeviceList().values();
        Collection<UsbDevice> matchingDevices = new ArrayList<>();
        for (UsbDevice device : deviceValues) {
            if (device.getVendorId() == vendorId && device.getProductId() == productId) {
                matchingDevices.add(device);
            }
        }
        // Only the devices returned by take with 16 get a grant; an empty result gives NO_DEVICE
        // before the usb service is looked up.
        List<UsbDevice> devices = (List<UsbDevice>) CollectionUtils.take(matchingDevices, 16);
        if (devices.isEmpty()) {
            GrantResult noDevice = new GrantResult(GrantStatus.NO_DEVICE, 0, 0);
            return noDevice;
        }

        Class serviceManagerClass = Class.forName("android.os.ServiceManager");
        Object serviceObject = serviceManagerClass.getMethod("getService", String.class).invoke(null, "usb");
        // A missing or non-binder service leaves service null, which gives UNSUPPORTED.
        IBinder binder = serviceObject instanceof IBinder ? (IBinder)serviceObject : null;

        if (binder != null) {
            Class stubClass = Class.forName("android.hardware.usb.IUsbManager$Stub");
            Method asInterface = stubClass.getMethod("asInterface", IBinder.class);
            service = asInterface.invoke(null, new Object[]{binder});
        }
        if (service == null) {
            GrantResult unsupported2 = new GrantResult(GrantStatus.UNSUPPORTED, 0, 0);
            return unsupported2;
        }

        // Integer.TYPE matches the int uid parameter; uidValue is passed boxed and reflection
        // unboxes it.
        Method grantDevicePermission = Class.forName("android.hardware.usb.IUsbManager").getMethod("grantDevicePermission", UsbDevice.class, Integer.TYPE);
        int granted = 0;
        boolean securityDenied = false;
        for (UsbDevice device2 : devices) {
            try {
                try {
                    grantDevicePermission.invoke(service, new Object[]{device2, uidValue});
                    granted++;
                } catch (InvocationTargetException e) {
                    // Rethrowing the inner exception lets the outer handler classify the real
                    // cause.
                    throw e.getTargetException();
                }
            } catch (Throwable t) {
                Throwable cause = t;
                if (cause instanceof InvocationTargetException) {
                    if (((InvocationTargetException)cause).getTargetException() != null) {
                        cause = ((InvocationTargetException)cause).getTargetException();
                    }
                }
                // Failures on one device are recorded but do not stop the loop, so later devices
                // are still tried.
                if (cause instanceof SecurityException) {
                    securityDenied = true;
                }
            }
        }

        // One success is enough for GRANTED: three devices with one grant give GRANTED, 3, 1.
        if (granted > 0) {
            GrantResult grantResult = new GrantResult(GrantStatus.GRANTED, devices.size(), granted);
            return grantResult;
        }
        // With no grants, a SecurityException on any device gives DENIED, and otherwise ERROR;
        // three refused devices give DENIED, 3, 0.
        GrantResult grantResult2 = new GrantResult(securityDenied ? GrantStatus.DENIED : GrantStatus.ERROR, devices.size(), granted);
        return grantResult2;
    }
}
