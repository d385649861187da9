// Stands in for androidx.recyclerview.widget.RecyclerView, whose members this code reaches under
// obfuscated names: the fields and methods the callers use, with a plain list of child holders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ItemAdapter;
import unnamed.ItemAnimatorBase;
import unnamed.ItemViewHolder2;
import unnamed.LayoutManager;
import unnamed.PrefetchRegistry;
import unnamed.Recycler;
import unnamed.RecyclerState;

public class RecyclerView extends ViewGroup {
    private static final HashMap<View, ItemViewHolder2> HOLDERS = new HashMap<>();
    public final ChildHelper m = new ChildHelper(this);
    public final Recycler j = new Recycler(this);
    public final RecyclerState k0 = new RecyclerState();
    public final AdapterHelper l = new AdapterHelper();
    public final PrefetchRegistry j0 = new PrefetchRegistry();
    public ItemAdapter s;
    public LayoutManager t;
    public ItemAnimatorBase Q;
    // y: prefetch may be posted (attached); H: the data changed since the last layout; q0: a
    // post of the pending animations is outstanding.
    public boolean y;
    public boolean H;
    public boolean q0;
    public int layoutSuppressDepth;

    public RecyclerView(Context context) {
        super(context);
    }

    public static ItemViewHolder2 F(View child) {
        return child == null ? null : HOLDERS.get(child);
    }

    public final void register(ItemViewHolder2 holder) {
        HOLDERS.put(holder.itemView, holder);
    }

    public long getNanoTime() {
        return System.nanoTime();
    }

    // Starts and ends a stretch where requested layouts are held back.
    public final void M() {
        this.layoutSuppressDepth++;
    }

    public final void N(boolean performLayout) {
        if (this.layoutSuppressDepth > 0) {
            this.layoutSuppressDepth--;
        }
        if (performLayout && this.layoutSuppressDepth == 0) {
            requestLayout();
        }
    }

    // True while adapter updates wait to be applied.
    public final boolean I() {
        return !this.l.i.isEmpty();
    }

    // Asks for the pending item animations to run on the next frame.
    public final void P() {
        if (!this.q0 && this.Q != null) {
            this.q0 = true;
            postInvalidateOnAnimation();
        }
    }

    // Keeps the holder's view attached while it animates.
    public final void e(ItemViewHolder2 holder) {
        View view = holder.itemView;
        if (view.getParent() == null) {
            addView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    // The children as the view holds them: m() their count, l(i) one of them.
    public static final class ChildHelper {
        public final ViewGroup parent;

        public ChildHelper(ViewGroup parent) {
            this.parent = parent;
        }

        public final int m() {
            return this.parent.getChildCount();
        }

        public final View l(int index) {
            return this.parent.getChildAt(index);
        }
    }

    // Adapter updates not yet applied to the layout.
    public static final class AdapterHelper {
        public final ArrayList i = new ArrayList();
    }
}
