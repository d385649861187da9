/*
 * Applies the option picked in a single-choice dialog, reading the pick from a shared MutableInt
 * index rather than the click's which argument. Action 0 applies an app language; any other action
 * applies an interface size. Both store their result in the "diplay" preferences and recreate the
 * activity where the new value is not applied in place.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.LocaleList;

import java.util.List;
import java.util.Locale;

public final class OptionClickListener implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * Filled in elsewhere while the dialog is open; it indexes the supported lists directly, so a
     * value out of range makes get() throw.
     */
    public final MutableInt selection;

    public final Activity activity;

    public OptionClickListener(MutableInt mutableInt, Activity activity, int i) {
        this.action = i;
        this.selection = mutableInt;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        Activity activity = this.activity;
        MutableInt mutableInt = this.selection;
        switch (action) {
            case 0:
                List<String> list = AppLanguages.supported;
                String str = list.get(mutableInt.value);
                // Nothing happens when the picked language already equals the current one.
                if (!ObjectEquality.areEqual(str, AppLanguages.getAppLanguage(activity))) {
                    if (!list.contains(str)) {
                        Logger3.report("Failed requirement.");
                        break;
                    } else {
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 33 the LocaleManager takes the locale; a null from toLocale
                        // sets the empty list, which returns the app to the system locales. The
                        // flag is set and the old key removed so the stored string no longer holds
                        // the choice.
                        if (sdk >= 33) {
                            LocaleManager systemService = activity.getSystemService(LocaleManager.class);
                            Locale locale = AppLanguages.toLocale(str);
                            systemService.setApplicationLocales(locale != null ? new LocaleList(locale) : LocaleList.getEmptyLocaleList());
                            activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putBoolean("app_language_platform_migrated", true).remove("app_language").apply();
                        } else {
                            // Below API 33 the choice is only saved, which is why the activity is
                            // recreated just for this path.
                            activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putString("app_language", str).apply();
                        }
                        if (sdk < 33) {
                            activity.recreate();
                        }
                    }
                }
                break;
            default:
                List<Integer> list2 = InterfaceSizes.sizes;
                // Only a size that differs from the current one is written, followed by a recreate
                // so the activity is rebuilt with it.
                if (list2.get(mutableInt.value).intValue() != InterfaceSizes.getInterfaceSize(activity)) {
                    int intValue = list2.get(mutableInt.value).intValue();
                    if (!list2.contains(Integer.valueOf(intValue))) {
                        Logger3.report("Failed requirement.");
                        break;
                    } else {
                        activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putInt("interface_size", intValue).apply();
                        activity.recreate();
                        break;
                    }
                }
                break;
        }
    }
}
