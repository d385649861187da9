package unnamed;

import android.content.Context;

/** A feature that rests on one of this app's accessibility services. */
public enum Feature {
    /** The USB auto-confirm service that accepts the phone's USB prompts. */
    ACCESSIBILITY("com.evvelin.xcertplay.UsbAutoConfirmService");

    public final String serviceClass;

    Feature(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public boolean isEnabled(Context context) {
        return ServiceChecks.isAccessibilityServiceEnabled(context, serviceClass);
    }
}
