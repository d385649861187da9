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

   @Override
   public final String toString() {
      // Components are joined with a newline followed by a tab between them.
      return "TextContextMenuData(components=" + CollectionUtils.joinToString(this.components, "\n\t", null, null, null, 56) + ")";
   }
}
