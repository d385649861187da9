/*
 * Holder of the constant BASE, which is always 0; class initialisation also calls
 * SdkExtensionsApi30.getExtensionVersion with several arguments.
 */
package unnamed;

import android.os.Build;

public abstract class SdkCompat {
    public static final int BASE;

    static {
        BASE = 0;

        // Each call is guarded by SDK_INT >= R, so on older releases initialisation does nothing
        // beyond setting BASE.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsApi30.getExtensionVersion(Build.VERSION_CODES.R);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsApi30.getExtensionVersion(Build.VERSION_CODES.S);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsApi30.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsApi30.getExtensionVersion(1000000);
        }
    }

    public SdkCompat() {
    }
}
