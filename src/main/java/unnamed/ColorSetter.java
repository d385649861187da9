package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

/**
 * A rounded button coloured from the palette by its variant.
 */
public class ColorSetter extends Button {
    public ColorSetter(Context context) {
        super(context);
        setAllCaps(false);
    }

    /**
     * Colours the button: PRIMARY filled with the accent, SECONDARY on the surface with an
     * outline, DANGER filled with the danger colour, TONAL_DANGER on the surface in the danger
     * colour. [selected] draws the focus ring around it.
     */
    public final void apply(ButtonVariant variant, DiPlayPalette palette, boolean selected) {
        int fill;
        int text;
        int stroke;
        switch (variant) {
            case PRIMARY:
                fill = palette.accent;
                text = palette.onAccent;
                stroke = palette.accent;
                break;
            case DANGER:
                fill = palette.danger;
                text = palette.onAccent;
                stroke = palette.danger;
                break;
            case TONAL_DANGER:
                fill = palette.surface;
                text = palette.danger;
                stroke = palette.danger;
                break;
            default:
                fill = palette.button;
                text = palette.primaryText;
                stroke = palette.outline;
                break;
        }
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        background.setColor(fill);
        background.setStroke(Math.max(1, Math.round((selected ? 3 : 1) * density)), selected ? palette.focusRing : stroke);
        setBackground(background);
        setTextColor(ColorStateList.valueOf(text));
    }
}
