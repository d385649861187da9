package unnamed;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class TranslationHelper {
    private TranslationHelper() {
    }

    /** The translated text value of a response, null when it has none. */
    public static TranslationResponseValue getResponseValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}
