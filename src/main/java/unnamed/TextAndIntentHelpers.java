/*
 * Thin static wrappers over Android APIs: typed intent extra lookups for USB and Bluetooth
 * devices, an EditorBoundsInfo builder, and BoringLayout measurement and construction with some
 * arguments fixed.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextAndIntentHelpers {
	public static Object getUsbDevice(Intent intent) {
		// The class-typed getParcelableExtra returns null when the extra is absent or not of the
		// requested type.
		return (intent.getParcelableExtra("device", UsbDevice.class));
	}

	public static Object getBluetoothDevice(Intent intent) {
		return (intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class));
	}

	public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
		return (new EditorBoundsInfo.Builder());
	}

	public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
		// Returns null when the text cannot be laid out as a single boring line; the null argument
		// lets the platform allocate a new Metrics object, and true enables fallback line spacing.
		return (BoringLayout.isBoring(text, paint, direction, true, null));
	}

	public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, BoringLayout.Metrics metrics, boolean useFallbackMetrics, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
		// Line spacing is fixed at multiplier 1 and extra 0, the caller's boolean fills the
		// includePad slot, and the trailing true turns on fallback line spacing.
		return (new BoringLayout(text, paint, width, align, 1F, 0F, metrics, useFallbackMetrics, ellipsize, ellipsizedWidth, true));
	}
}
