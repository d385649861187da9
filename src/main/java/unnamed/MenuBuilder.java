package unnamed;

import java.util.ArrayList;

/**
 * Collects what a context menu shows, in order: items, and NightModeChecker.DIVIDER between
 * groups of items.
 */
public final class MenuBuilder {
    public final ArrayList items = new ArrayList();

    /**
     * Adds an item: label is called like a composable and gives the text, icon (null for none)
     * gives the leading icon, onClick runs on a tap. defaults is the default-argument mask of the
     * call (bit 4: enabled left at its default, true).
     */
    public static void addItem(MenuBuilder builder, gg1 label, ScrollConsumer icon, ValueProvider3 onClick, int defaults) {
        builder.items.add(new Item(label, icon, true, onClick));
    }

    /** One item of the menu. */
    public static final class Item {
        public final gg1 label;
        public final ScrollConsumer icon;
        public final boolean enabled;
        public final ValueProvider3 onClick;

        public Item(gg1 label, ScrollConsumer icon, boolean enabled, ValueProvider3 onClick) {
            this.label = label;
            this.icon = icon;
            this.enabled = enabled;
            this.onClick = onClick;
        }
    }
}
