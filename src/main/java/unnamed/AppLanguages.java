package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app offers, as language tags; "" follows the system language. From API 33
 * the platform keeps the choice, before that "diplay" holds it under "app_language".
 */
public final class AppLanguages {
    public static final List<String> supported = Arrays.asList("", "en", "zh-CN");

    private AppLanguages() {
    }

    public static String getAppLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleList locales = context.getSystemService(LocaleManager.class).getApplicationLocales();
            return locales.isEmpty() ? "" : locales.get(0).toLanguageTag();
        }
        return context.getSharedPreferences("diplay", Context.MODE_PRIVATE).getString("app_language", "");
    }

    /** The locale of a tag; null for "" (the system language). */
    public static Locale toLocale(String tag) {
        return tag == null || tag.isEmpty() ? null : Locale.forLanguageTag(tag);
    }
}
