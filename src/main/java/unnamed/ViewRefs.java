package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A weak handle on a view, one per view, so animations can read it without keeping it alive.
 */
public final class ViewRefs {
    private static final Map<View, ViewRefs> CACHE = new WeakHashMap<>();
    public final WeakReference viewRef;

    private ViewRefs(View view) {
        this.viewRef = new WeakReference(view);
    }

    public static ViewRefs of(View view) {
        synchronized (CACHE) {
            ViewRefs refs = CACHE.get(view);
            if (refs == null) {
                refs = new ViewRefs(view);
                CACHE.put(view, refs);
            }
            return refs;
        }
    }
}
