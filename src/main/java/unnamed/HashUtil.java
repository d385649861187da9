package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.Objects;

/**
 * Small helpers shared by generated hashCode and toString methods and by the settings pages.
 * The hash steps add a field's hash to the running value and multiply by the given factor
 * (always 31 at the call sites), so chains of them give the usual data-class hash.
 */
public final class HashUtil {

    // ---- hash steps: (field, running hash, factor) ----

    public static int addHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int addInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combine(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int hashFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    // ---- hash steps: (running hash, factor, field) ----

    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combine(int hash, int factor, Object value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int addString(int hash, int factor, String value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int hashString(int hash, int factor, String value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int hashStep(int hash, int factor, Object value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int hashWith(int hash, int factor, Object value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    // ---- toString pieces ----

    /** prefix + a + middle + b + tail, left open for more fields. */
    public static StringBuilder startBuilder(String prefix, Object a, String middle, Object b, String tail) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).append(tail);
    }

    public static StringBuilder beginToString(String prefix, Object a, String middle, Object b, String tail) {
        return startBuilder(prefix, a, middle, b, tail);
    }

    public static StringBuilder builderOf(String prefix, Object a, String middle, Object b, String tail) {
        return startBuilder(prefix, a, middle, b, tail);
    }

    public static StringBuilder newBuilder(String prefix, Object a, String middle, Object b, String tail) {
        return startBuilder(prefix, a, middle, b, tail);
    }

    public static StringBuilder concatToBuilder(String prefix, Object a, String middle, Object b, String tail) {
        return startBuilder(prefix, a, middle, b, tail);
    }

    public static StringBuilder startLogBuilder(String prefix, Object a, String middle, Object b, String tail) {
        return startBuilder(prefix, a, middle, b, tail);
    }

    public static String concat(String prefix, Object a, String middle, Object b, String tail) {
        return startBuilder(prefix, a, middle, b, tail).toString();
    }

    /** Appends a, middle, b and tail to the builder and returns it. */
    public static StringBuilder appendFields(StringBuilder sb, Object a, String middle, Object b, String tail) {
        return sb.append(a).append(middle).append(b).append(tail);
    }

    public static void appendOffsets(StringBuilder sb, int a, String middle, int b, String tail) {
        sb.append(a).append(middle).append(b).append(tail);
    }

    /** Appends the last field and the closing text, and returns the whole text. */
    public static String finish(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String value, String end) {
        return finish(sb, value, end);
    }

    public static String appendAndClose(StringBuilder sb, int value, String end) {
        return finish(sb, value, end);
    }

    public static String appendInt(StringBuilder sb, int value, String end) {
        return finish(sb, value, end);
    }

    public static String appendSuffix(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String buildString(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishMessage(StringBuilder sb, int value, String end) {
        return finish(sb, value, end);
    }

    public static String appendLong(long value, String end, StringBuilder sb) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendLastLong(long value, String end, StringBuilder sb) {
        return appendLong(value, end, sb);
    }

    public static String finishString(long value, String end, StringBuilder sb) {
        return appendLong(value, end, sb);
    }

    public static String finishWithLong(long value, String end, StringBuilder sb) {
        return appendLong(value, end, sb);
    }

    /** prefix + value + suffix. */
    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatCount(int value, String prefix, String suffix) {
        return formatInt(value, prefix, suffix);
    }

    public static String formatUnknown(int value, String prefix, String suffix) {
        return formatInt(value, prefix, suffix);
    }

    // ---- settings page helpers ----

    /** Checks the text built just before, then reads the next string resource. */
    public static String describe(int resId, Context context, String previous) {
        Objects.requireNonNull(previous);
        String text = context.getString(resId);
        Objects.requireNonNull(text);
        return text;
    }

    public static String formatString(int resId, Context context, String previous) {
        return describe(resId, context, previous);
    }

    public static String getStringChecked(int resId, Context context, String previous) {
        return describe(resId, context, previous);
    }

    public static String getStringWith(int resId, Context context, String previous) {
        return describe(resId, context, previous);
    }

    /** Adds the view to the layout, then reads the next string resource. */
    public static String addViewAndGetString(ViewGroup layout, View view, Context context, int resId) {
        layout.addView(view);
        String text = context.getString(resId);
        Objects.requireNonNull(text);
        return text;
    }

    /** The same, with the view's layout params. */
    public static String addViewAndGetString(ViewGroup layout, View view, ViewGroup.LayoutParams params, Context context, int resId) {
        layout.addView(view, params);
        String text = context.getString(resId);
        Objects.requireNonNull(text);
        return text;
    }

    public static String addAndGetString(ViewGroup layout, View view, Context context, int resId) {
        return addViewAndGetString(layout, view, context, resId);
    }

    public static String addRowAndGetString(ViewGroup layout, View row, ViewGroup.LayoutParams params, Context context, int resId) {
        layout.addView(row, params);
        String text = context.getString(resId);
        Objects.requireNonNull(text);
        return text;
    }

    public static String addViewWithParamsAndGetString(ViewGroup layout, View view, ViewGroup.LayoutParams params, Context context, int resId) {
        return addRowAndGetString(layout, view, params, context, resId);
    }

    /** Writes one boolean to the named preferences file. */
    public static void putBoolean(Context context, String file, int mode, String key, boolean value) {
        context.getSharedPreferences(file, mode).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPreference(Context context, String file, int mode, String key, boolean value) {
        putBoolean(context, file, mode, key, value);
    }

    private HashUtil() {
    }
}
