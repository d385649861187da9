package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One position to prefetch in view. immediate tasks get no deadline; viewEnd is the view's
 * total scroll delta and distance the item's distance from the viewport.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewEnd;
    public int distance;
    public RecyclerView view;
    public int position;
}
