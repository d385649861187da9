package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a list view has scrolled; a subclass overrides what it needs. */
public abstract class ScrollCallback {
    public void onScrolled(RecyclerView recyclerView) {
    }
}
