package unnamed;

/**
 * A text context menu action: its label, the theme attribute of its icon (0 for none) and what a
 * click runs.
 */
public final class ActionMenuEntry extends MenuEntry {
    public final String label;
    /** Theme attribute of the icon drawable, such as android.R.attr.actionModeCopyDrawable; 0 for no icon. */
    public final int iconAttr;
    public final ClickHandler onClick;

    public ActionMenuEntry(Object key, String label, int iconAttr, ClickHandler onClick) {
        super(key);
        this.label = label;
        this.iconAttr = iconAttr;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        return "ActionMenuEntry(key=" + this.key + ", label=" + this.label + ")";
    }
}
