/*
 * Supplies a list of items and builds a preview object from an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ContextItemSource {
    List getItems();

    Object createPreview(Context context);
}
