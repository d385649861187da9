package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Picks the output device phone audio is played on: a USB audio device when USB output is on
 * (the phone call stream too when telephony is on), otherwise the platform's choice (null).
 */
public final class UsbSource {
    public final Context context;
    public final boolean telephonyEnabled;
    public final boolean usbEnabled;
    public final TaskDispatcher3 logger;

    public UsbSource(Context context, boolean telephonyEnabled, boolean usbEnabled, TaskDispatcher3 logger) {
        this.context = context;
        this.telephonyEnabled = telephonyEnabled;
        this.usbEnabled = usbEnabled;
        this.logger = logger;
    }

    /** The USB output for a stream, or null to leave routing to the platform. */
    public final AudioDeviceInfo preferredOutput(boolean telephony) {
        if (!usbEnabled || context == null || (telephony && !telephonyEnabled)) {
            return null;
        }
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager == null) {
            return null;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_USB_DEVICE || type == AudioDeviceInfo.TYPE_USB_HEADSET || type == AudioDeviceInfo.TYPE_USB_ACCESSORY) {
                return device;
            }
        }
        return null;
    }
}
