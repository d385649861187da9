package unnamed;

/**
 * One short message for the driver: its text, whether messages are shown at all (carried from
 * message to message), an optional second line and an optional HUD icon code. defaults has bit 4
 * set when the second line takes its default (none).
 */
public final class ToastMessage {
    public final String text;
    public final boolean enabled;
    public final String subtitle;
    public final Integer icon;

    public ToastMessage(String text, boolean enabled, String subtitle, Integer icon, int defaults) {
        this.text = text;
        this.enabled = enabled;
        this.subtitle = (defaults & 4) != 0 ? null : subtitle;
        this.icon = icon;
    }

    /** The text as shown: the second line, when there is one, below the first. */
    public final String displayText() {
        return this.subtitle == null ? this.text : this.text + "\n" + this.subtitle;
    }
}
