/*
 * Applies the light or dark palette to a screen each time provide is called. It reads
 * activity.darkMode, looks up the matching DiPlayPalette, and sets the root background and the
 * colors of five texts. Title and subtitle use the primary text color, and the hint, status and
 * footer use the secondary one. It then passes the palette to three ColorSetters so the buttons
 * follow the same mode, and returns Unit.
 */
package unnamed;

import android.widget.TextView;

import com.evvelin.xcertplay.CarPlayHostActivity;

public final class ThemeBinder implements ValueProvider3 {
    public final CarPlayHostActivity activity;
    public final ConnectionState2 root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView footerText;
    public final ColorSetter primaryTint;
    public final ColorSetter secondaryTint;
    public final ColorSetter tertiaryTint;
    
    public ThemeBinder(final CarPlayHostActivity activity, final ConnectionState2 root, final TextView titleText, final TextView subtitleText, final TextView hintText, final TextView statusText, final TextView footerText, final ColorSetter primaryTint, final ColorSetter secondaryTint, final ColorSetter tertiaryTint) {
        this.activity = activity;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.primaryTint = primaryTint;
        this.secondaryTint = secondaryTint;
        this.tertiaryTint = tertiaryTint;
    }
    
    @Override
    public final Object provide() {
        final CarPlayHostActivity activity = this.activity;
        final boolean darkMode = activity.darkMode;
        final DiPlayPalette diPlayPalette = DiPlayPalette.DARK;
        final DiPlayPalette modeForFlag = AppUtilsKt.modeForFlag(darkMode);
        final int background = modeForFlag.background;
        final int primaryText = modeForFlag.primaryText;
        final int secondaryText = modeForFlag.secondaryText;
        this.root.setBackgroundColor(background);
        this.titleText.setTextColor(primaryText);
        this.subtitleText.setTextColor(primaryText);
        this.hintText.setTextColor(secondaryText);
        this.statusText.setTextColor(secondaryText);
        this.footerText.setTextColor(secondaryText);
        // The palette is looked up again from the current darkMode for the button tints.
        final DiPlayPalette modeForFlag2 = AppUtilsKt.modeForFlag(activity.darkMode);
        this.primaryTint.apply(ButtonVariant.PRIMARY, modeForFlag2, false);
        this.secondaryTint.apply(ButtonVariant.SECONDARY, modeForFlag2, false);
        // The third setter also uses the SECONDARY variant, so its button matches the second one.
        this.tertiaryTint.apply(ButtonVariant.SECONDARY, modeForFlag2, false);
        return Unit.INSTANCE;
    }
}
