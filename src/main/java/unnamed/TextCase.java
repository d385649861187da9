package unnamed;

import java.util.Locale;

/**
 * Case conversion that does not depend on the device language.
 */
public final class TextCase {
    private TextCase() {
    }

    public static String toUpperInvariant(String text) {
        return text == null ? null : text.toUpperCase(Locale.ROOT);
    }
}
