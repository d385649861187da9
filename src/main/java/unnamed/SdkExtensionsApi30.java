package unnamed;

import android.os.ext.SdkExtensions;

/** SDK extension versions; only called on API 30 and later. */
public final class SdkExtensionsApi30 {
    private SdkExtensionsApi30() {
    }

    public static int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
