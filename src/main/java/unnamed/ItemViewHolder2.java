package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A list item's view and its place in the list. c is the adapter position, b the nested list
 * inside the item, if any; d() tells that it is bound, e() that its data is out of date.
 */
public class ItemViewHolder2 {
    public static final int FLAG_BOUND = 1;
    public static final int FLAG_INVALID = 4;
    public static final int FLAG_REMOVED = 8;
    public final View itemView;
    public WeakReference b;
    public int c = -1;
    public int flags;
    // setIsRecyclable calls nest: each false needs a matching true.
    public int notRecyclableCount;

    public ItemViewHolder2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final boolean d() {
        return (this.flags & FLAG_BOUND) != 0;
    }

    public final boolean e() {
        return (this.flags & FLAG_INVALID) != 0;
    }

    public final boolean isRemoved() {
        return (this.flags & FLAG_REMOVED) != 0;
    }

    public final boolean isRecyclable() {
        return this.notRecyclableCount == 0;
    }

    public final void setIsRecyclable(boolean recyclable) {
        this.notRecyclableCount = recyclable ? this.notRecyclableCount - 1 : this.notRecyclableCount + 1;
        if (this.notRecyclableCount < 0) {
            this.notRecyclableCount = 0;
        }
    }
}
