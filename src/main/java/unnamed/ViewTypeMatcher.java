/*
 * A Function1 with five shared instances chosen by kind: kinds 0–3 return a Boolean telling
 * whether the argument is a ScrollView or a TextView, and kind 4 turns FALSE or an Integer into a
 * Color2.
 */
package unnamed;

import android.widget.ScrollView;
import android.widget.TextView;

public final class ViewTypeMatcher implements Function1 {
    public static final ViewTypeMatcher IS_SCROLL_VIEW = new ViewTypeMatcher(0);
    public static final ViewTypeMatcher IS_SCROLL_VIEW_ALT = new ViewTypeMatcher(1);
    public static final ViewTypeMatcher IS_TEXT_VIEW = new ViewTypeMatcher(2);
    public static final ViewTypeMatcher IS_TEXT_VIEW_ALT = new ViewTypeMatcher(3);
    public static final ViewTypeMatcher TO_DURATION = new ViewTypeMatcher(4);
    public final int kind;

    public ViewTypeMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 give the same result, as do kinds 2 and 3.
                return Boolean.valueOf(obj instanceof ScrollView);
            case 1:
                return Boolean.valueOf(obj instanceof ScrollView);
            case 2:
                return Boolean.valueOf(obj instanceof TextView);
            case 3:
                return Boolean.valueOf(obj instanceof TextView);
            default:
                // FALSE maps to Color2.Unspecified; a null argument throws at getClass, and
                // anything that isn't an Integer fails the cast before reaching ColorKt.Color.
                if (ObjectEquality.isEqual(obj, Boolean.FALSE)) {
                    long unspecified = Color2.Unspecified;
                    return new Color2(unspecified);
                }
                obj.getClass();
                return new Color2(ColorKt.Color(((Integer) obj).intValue()));
        }
    }
}
