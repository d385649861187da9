/*
 * Holds one complete color theme as ARGB ints, with two prebuilt themes, DARK and LIGHT. The value
 * is immutable: every field is final and is set once by the constructor. equals, hashCode and
 * toString each cover all 27 fields, so two palettes built from the same arguments behave as the
 * same value in sets, maps and logs.
 */
package unnamed;

import android.graphics.Color;

public final class DiPlayPalette {
    /**
     * Arguments follow the constructor's parameter order, not the field order. Color.rgb gives
     * fully opaque colors, and -1 is the ARGB int 0xFFFFFFFF, opaque white. systemBarIconsAreDark
     * is false here.
     */
    public static final DiPlayPalette DARK = new DiPlayPalette(Color.rgb(12, 17, 27), Color.rgb(21, 30, 44), Color.rgb(31, 43, 61), Color.rgb(42, 56, 75), Color.rgb(24, 54, 92), Color.rgb(42, 82, 130), Color.rgb(241, 245, 252), Color.rgb(168, 182, 202), Color.rgb(166, 200, 255), Color.rgb(12, 17, 27), Color.rgb(50, 88, 140), Color.rgb(42, 56, 75), Color.rgb(255, 196, 128), Color.rgb(127, 205, 154), Color.rgb(190, 45, 45), 862953433, Color.rgb(166, 200, 255), Color.rgb(12, 17, 27), false, Color.rgb(12, 16, 19), -1, Color.rgb(170, 180, 190), Color.rgb(127, 205, 154), Color.rgb(8, 17, 11), Color.rgb(78, 143, 102), Color.rgb(64, 74, 80), Color.rgb(190, 45, 45));
    /**
     * Same parameter order as DARK. Here onAccent and overlayOnAccent are opaque white (-1), and
     * systemBarIconsAreDark is true.
     */
    public static final DiPlayPalette LIGHT = new DiPlayPalette(Color.rgb(233, 238, 246), Color.rgb(248, 250, 253), Color.rgb(220, 229, 241), Color.rgb(167, 181, 199), Color.rgb(215, 229, 247), Color.rgb(145, 173, 208), Color.rgb(28, 28, 30), Color.rgb(90, 100, 116), Color.rgb(36, 90, 156), -1, Color.rgb(36, 90, 156), Color.rgb(167, 181, 199), Color.rgb(122, 69, 0), Color.rgb(40, 107, 63), Color.rgb(155, 48, 48), 858020508, Color.rgb(36, 90, 156), Color.rgb(233, 238, 246), true, Color.rgb(244, 247, 250), Color.rgb(28, 28, 30), Color.rgb(75, 86, 101), Color.rgb(35, 100, 58), -1, Color.rgb(35, 100, 58), Color.rgb(168, 180, 190), Color.rgb(155, 48, 48));
    public final int accent;
    public final int accentTrack;
    public final int background;
    public final int button;
    public final int danger;
    public final int focusRing;
    public final int onAccent;
    public final int outline;
    public final int overlayAccent;
    /**
     * The overlay fields form a second set of background, text, accent, track and danger colors
     * alongside the main set.
     */
    public final int overlayAccentTrack;
    public final int overlayBackground;
    public final int overlayDanger;
    public final int overlayOnAccent;
    public final int overlayPrimaryText;
    public final int overlaySecondaryText;
    public final int overlayTrackOff;
    public final int primaryText;
    public final int railSelected;
    public final int railSelectedOutline;
    public final int ripple;
    public final int secondaryText;
    public final int success;
    public final int surface;
    public final int systemBar;
    /**
     * Paired with systemBar: true in LIGHT and false in DARK.
     */
    public final boolean systemBarIconsAreDark;
    public final int trackOff;
    public final int warning;

    /**
     * The 27 parameters come in a fixed order that differs from the alphabetical field order. A
     * new palette must follow this parameter list, or colors silently land in the wrong roles
     * because every parameter except one is an int.
     */
    public DiPlayPalette(int background, int surface, int button, int outline, int railSelected, int railSelectedOutline, int primaryText, int secondaryText, int accent, int onAccent, int accentTrack, int trackOff, int warning, int success, int danger, int ripple, int focusRing, int systemBar, boolean systemBarIconsAreDark, int overlayBackground, int overlayPrimaryText, int overlaySecondaryText, int overlayAccent, int overlayOnAccent, int overlayAccentTrack, int overlayTrackOff, int overlayDanger) {
        this.background = background;
        this.surface = surface;
        this.button = button;
        this.outline = outline;
        this.railSelected = railSelected;
        this.railSelectedOutline = railSelectedOutline;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentTrack = accentTrack;
        this.trackOff = trackOff;
        this.warning = warning;
        this.success = success;
        this.danger = danger;
        this.ripple = ripple;
        this.focusRing = focusRing;
        this.systemBar = systemBar;
        this.systemBarIconsAreDark = systemBarIconsAreDark;
        this.overlayBackground = overlayBackground;
        this.overlayPrimaryText = overlayPrimaryText;
        this.overlaySecondaryText = overlaySecondaryText;
        this.overlayAccent = overlayAccent;
        this.overlayOnAccent = overlayOnAccent;
        this.overlayAccentTrack = overlayAccentTrack;
        this.overlayTrackOff = overlayTrackOff;
        this.overlayDanger = overlayDanger;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiPlayPalette)) {
            return false;
        }
        DiPlayPalette diPlayPalette = (DiPlayPalette) obj;
        // Compares all 27 fields by value, so a palette built from the same arguments as DARK
        // equals DARK even though it is a separate object.
        return this.background == diPlayPalette.background && this.surface == diPlayPalette.surface && this.button == diPlayPalette.button && this.outline == diPlayPalette.outline && this.railSelected == diPlayPalette.railSelected && this.railSelectedOutline == diPlayPalette.railSelectedOutline && this.primaryText == diPlayPalette.primaryText && this.secondaryText == diPlayPalette.secondaryText && this.accent == diPlayPalette.accent && this.onAccent == diPlayPalette.onAccent && this.accentTrack == diPlayPalette.accentTrack && this.trackOff == diPlayPalette.trackOff && this.warning == diPlayPalette.warning && this.success == diPlayPalette.success && this.danger == diPlayPalette.danger && this.ripple == diPlayPalette.ripple && this.focusRing == diPlayPalette.focusRing && this.systemBar == diPlayPalette.systemBar && this.systemBarIconsAreDark == diPlayPalette.systemBarIconsAreDark && this.overlayBackground == diPlayPalette.overlayBackground && this.overlayPrimaryText == diPlayPalette.overlayPrimaryText && this.overlaySecondaryText == diPlayPalette.overlaySecondaryText && this.overlayAccent == diPlayPalette.overlayAccent && this.overlayOnAccent == diPlayPalette.overlayOnAccent && this.overlayAccentTrack == diPlayPalette.overlayAccentTrack && this.overlayTrackOff == diPlayPalette.overlayTrackOff && this.overlayDanger == diPlayPalette.overlayDanger;
    }

    @Override
    public final int hashCode() {
        // Combines the same 27 fields that equals compares, so equal palettes get equal hashes.
        // The nesting reads from the inside out, running from background to overlayDanger in
        // constructor order, with the boolean folded in through Logger.addBooleanHash.
        return Integer.hashCode(this.overlayDanger) + HashUtil.addHash(this.overlayTrackOff, HashUtil.addHash(this.overlayAccentTrack, HashUtil.addHash(this.overlayOnAccent, HashUtil.addHash(this.overlayAccent, HashUtil.addHash(this.overlaySecondaryText, HashUtil.addHash(this.overlayPrimaryText, HashUtil.addHash(this.overlayBackground, Logger.addBooleanHash(HashUtil.addHash(this.systemBar, HashUtil.addHash(this.focusRing, HashUtil.addHash(this.ripple, HashUtil.addHash(this.danger, HashUtil.addHash(this.success, HashUtil.addHash(this.warning, HashUtil.addHash(this.trackOff, HashUtil.addHash(this.accentTrack, HashUtil.addHash(this.onAccent, HashUtil.addHash(this.accent, HashUtil.addHash(this.secondaryText, HashUtil.addHash(this.primaryText, HashUtil.addHash(this.railSelectedOutline, HashUtil.addHash(this.railSelected, HashUtil.addHash(this.outline, HashUtil.addHash(this.button, HashUtil.addHash(this.surface, Integer.hashCode(this.background) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, this.systemBarIconsAreDark), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtil.newBuilder("DiPlayPalette(background=", this.background, ", surface=", this.surface, ", button=");
        // Each appendFields call writes a value, a label and a value, then the label of the next
        // field. The chain must keep fields and labels in step when a field is added.
        HashUtil.appendFields(builder, this.button, ", outline=", this.outline, ", railSelected=");
        HashUtil.appendFields(builder, this.railSelected, ", railSelectedOutline=", this.railSelectedOutline, ", primaryText=");
        HashUtil.appendFields(builder, this.primaryText, ", secondaryText=", this.secondaryText, ", accent=");
        HashUtil.appendFields(builder, this.accent, ", onAccent=", this.onAccent, ", accentTrack=");
        HashUtil.appendFields(builder, this.accentTrack, ", trackOff=", this.trackOff, ", warning=");
        HashUtil.appendFields(builder, this.warning, ", success=", this.success, ", danger=");
        HashUtil.appendFields(builder, this.danger, ", ripple=", this.ripple, ", focusRing=");
        HashUtil.appendFields(builder, this.focusRing, ", systemBar=", this.systemBar, ", systemBarIconsAreDark=");
        // The boolean and overlayBackground are appended directly. The int prints as a signed
        // decimal, so opaque colors show as negative numbers and white shows as -1.
        builder.append(this.systemBarIconsAreDark);
        builder.append(", overlayBackground=");
        builder.append(this.overlayBackground);
        builder.append(", overlayPrimaryText=");
        HashUtil.appendFields(builder, this.overlayPrimaryText, ", overlaySecondaryText=", this.overlaySecondaryText, ", overlayAccent=");
        HashUtil.appendFields(builder, this.overlayAccent, ", overlayOnAccent=", this.overlayOnAccent, ", overlayAccentTrack=");
        HashUtil.appendFields(builder, this.overlayAccentTrack, ", overlayTrackOff=", this.overlayTrackOff, ", overlayDanger=");
        // Writes overlayDanger and the closing parenthesis, and returns the finished text.
        return HashUtil.finish(builder, this.overlayDanger, ")");
    }
}
