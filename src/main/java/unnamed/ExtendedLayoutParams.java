/*
 * Layout params that add an `index` and a `count` to the base params. Only the width and height
 * constructor sets `index` to -1; the other constructors leave both fields at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {

    /** -1 = not assigned */
    public int index;
    public int count;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
        index = -1;
        count = 0;
    }

    public ExtendedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

}
