package unnamed;

import android.view.View;

/**
 * Measures children along a list's layout direction, horizontal or vertical depending on the
 * subclass. a holds the total space at the last completed layout (Integer.MIN_VALUE before any).
 */
public abstract class j41 {
    public int a = Integer.MIN_VALUE;

    /** Records the current total space once a layout is complete. */
    public final void onLayoutComplete() {
        this.a = n();
    }

    /** The end of the child's decorated area, with its margin. */
    public abstract int d(View child);

    /** The child's decorated size along the layout direction, with its margins. */
    public abstract int e(View child);

    /** The start of the child's decorated area, with its margin. */
    public abstract int g(View child);

    /** The end of the space available for children (the end padding taken off). */
    public abstract int i();

    /** The start of the space available for children (after the start padding). */
    public abstract int m();

    /** The space available for children: i() - m(). */
    public abstract int n();
}
