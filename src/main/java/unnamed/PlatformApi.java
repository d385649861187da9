/*
 * Static wrappers around Android framework calls for autofill importance, bitmap creation with a
 * color space, password input typing and audio focus request builders.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.view.ViewStructure;

public abstract class PlatformApi {

    public static void setImportantForAutofillYes(AndroidOwnerView view) {
        // IMPORTANT_FOR_AUTOFILL_YES
        view.setImportantForAutofill(1);
    }

    public static Bitmap createBitmap(
            int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        // No display metrics are passed, and hasAlpha is true, so the bitmap keeps an alpha
        // channel.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
        structure.setInputType(129);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
