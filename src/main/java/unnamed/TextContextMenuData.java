package unnamed;

import java.util.List;

/**
 * Holds menu components. EMPTY wraps EmptyItems.INSTANCE.
 */
public final class TextContextMenuData {
   public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyItems.INSTANCE);
   public final List components;

   public TextContextMenuData(List components) {
      this.components = components;
   }

   /** The menu of a visible host: a copy of its entries, or EMPTY when it has none. */
   public static TextContextMenuData of(ViewHost host) {
      return host.entries.isEmpty() ? EMPTY : new TextContextMenuData(new java.util.ArrayList(host.entries));
   }

   @Override
   public final String toString() {
      // Components are joined with a newline followed by a tab between them.
      return "TextContextMenuData(components=" + CollectionUtils.joinToString(this.components, "\n\t", null, null, null, 56) + ")";
   }
}
