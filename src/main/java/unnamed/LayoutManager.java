package unnamed;

/**
 * Lays out a list view's children. h tells whether item prefetch is on; i is the highest
 * prefetch count seen and j whether it came from a nested prefetch.
 */
public abstract class LayoutManager {
    public boolean h = true;
    public int i;
    public boolean j;

    // Removes every child and gives it back to the recycler.
    public abstract void b0(Recycler recycler);

    // Gives the recycler's scrapped children back to it.
    public abstract void c0(Recycler recycler);

    // Adds the positions an adjacent prefetch needs after a scroll of (dx, dy).
    public abstract void g(int dx, int dy, RecyclerState state, PrefetchRegistry registry);

    // Adds the positions a nested list prefetches before it is first laid out.
    public abstract void h(int itemCount, PrefetchRegistry registry);
}
