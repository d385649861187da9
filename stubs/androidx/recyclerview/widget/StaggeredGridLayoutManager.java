// Stands in for androidx.recyclerview.widget.StaggeredGridLayoutManager: the one call the code
// makes, s0(), which checks the spans for gaps.
package androidx.recyclerview.widget;

import unnamed.LayoutManager;
import unnamed.PrefetchRegistry;
import unnamed.Recycler;
import unnamed.RecyclerState;

public class StaggeredGridLayoutManager extends LayoutManager {
    public boolean gapCheckPending;

    // Runs the pending gap check; without spans of its own there is nothing to fix.
    public boolean s0() {
        boolean pending = this.gapCheckPending;
        this.gapCheckPending = false;
        return pending;
    }

    @Override
    public void b0(Recycler recycler) {
        recycler.h();
    }

    @Override
    public void c0(Recycler recycler) {
        recycler.c.clear();
    }

    @Override
    public void g(int dx, int dy, RecyclerState state, PrefetchRegistry registry) {
    }

    @Override
    public void h(int itemCount, PrefetchRegistry registry) {
    }
}
