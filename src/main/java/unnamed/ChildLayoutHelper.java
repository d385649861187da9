/*
 * Gives layout code child views by index, the start and end positions of a child, and the
 * container's start and end padding.
 */
package unnamed;

import android.view.View;

public interface ChildLayoutHelper {
    int getChildEnd(View child);

    int getEndPadding();

    int getChildStart(View child);

    int getStartPadding();

    View getChildAt(int index);
}
