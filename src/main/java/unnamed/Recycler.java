package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Hands out view holders for a list view. c holds the scrapped (detached) holders; cached keeps
 * up to 2 recycled ones, plus the prefetch count its layout manager has seen.
 */
public final class Recycler {
    public final RecyclerView owner;
    public final ArrayList c = new ArrayList();
    public final ArrayList cached = new ArrayList();
    public int cacheSize = 2;

    public Recycler(RecyclerView owner) {
        this.owner = owner;
    }

    /**
     * A holder bound to position: a cached one for that position, or a new one from the adapter.
     * The deadline is not enforced here.
     */
    public final ItemViewHolder2 m(int position, long deadlineNs) {
        for (int i = 0; i < this.cached.size(); i++) {
            ItemViewHolder2 holder = (ItemViewHolder2) this.cached.get(i);
            if (holder.c == position && !holder.e()) {
                this.cached.remove(i);
                return holder;
            }
        }
        ItemAdapter adapter = this.owner.s;
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        ItemViewHolder2 holder = adapter.createViewHolder(this.owner);
        adapter.bindViewHolder(holder, position);
        holder.c = position;
        holder.flags = (holder.flags | ItemViewHolder2.FLAG_BOUND) & ~ItemViewHolder2.FLAG_INVALID;
        this.owner.register(holder);
        return holder;
    }

    // Keeps a holder for reuse while the cache has room.
    public final void a(ItemViewHolder2 holder, boolean dispatchRecycled) {
        if (this.cached.contains(holder)) {
            return;
        }
        if (this.cached.size() >= this.cacheSize) {
            this.cached.remove(0);
        }
        this.cached.add(holder);
    }

    public final void recycleView(View view) {
        ItemViewHolder2 holder = RecyclerView.F(view);
        if (holder != null) {
            this.c.remove(holder);
            a(holder, true);
        }
    }

    // Empties the cache.
    public final void h() {
        this.cached.clear();
    }

    // Takes a holder out of the scrap list.
    public final void n(ItemViewHolder2 holder) {
        this.c.remove(holder);
    }

    // Recomputes the cache size from the prefetch count and trims the cache to it.
    public final void o() {
        LayoutManager layout = this.owner.t;
        this.cacheSize = 2 + (layout != null ? layout.i : 0);
        while (this.cached.size() > this.cacheSize) {
            this.cached.remove(0);
        }
    }
}
