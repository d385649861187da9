package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Process;

/**
 * Grants this app access to an Apple USB device without the system dialog: the grant tool in
 * this app's APK runs as the shell user through the local ADB and prints one result line.
 */
public final class UsbStatusManager {
    public static final UsbStatusManager INSTANCE = new UsbStatusManager();
    private static final String RESULT_PREFIX = "DIPLAY_USB_GRANT_V1|";
    private final AdbShell shell = new AdbShell();

    private UsbStatusManager() {
    }

    public final GrantResult grantPermission(Context context, UsbDevice device) {
        String apk = context.getApplicationInfo().sourceDir;
        String command = "CLASSPATH=" + apk + " app_process /system/bin com.evvelin.xcertplay.transport.IphoneUsbGrantTool "
                + context.getPackageName() + " " + Process.myUid() + " " + device.getVendorId() + " " + device.getProductId();
        String output = shell.run(context, command);
        if (output == null) {
            return new GrantResult(GrantStatus.ERROR, 0, 0);
        }
        for (String line : output.split("\n")) {
            line = line.trim();
            if (!line.startsWith(RESULT_PREFIX)) {
                continue;
            }
            String[] parts = line.substring(RESULT_PREFIX.length()).split("\\|");
            if (parts.length != 3) {
                break;
            }
            try {
                return new GrantResult(GrantStatus.valueOf(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (IllegalArgumentException e) {
                break;
            }
        }
        return new GrantResult(GrantStatus.ERROR, 0, 0);
    }
}
