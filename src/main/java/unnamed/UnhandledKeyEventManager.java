/*
 * Walks a view tree depth-first, but only through views present in registeredViews. Children are
 * visited from last index to first, and then the view's own listener list is checked. That list is
 * kept in the view's tag R.id.tag_unhandled_key_listeners, and a non-empty list triggers
 * ErrorReporter.report.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetia.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList listeners = new ArrayList();
    public WeakHashMap registeredViews;
    public SparseArray keyListeners;
    public WeakReference rootRef;

    public final View findUnhandledView(View v) {
        WeakHashMap weakHashMap = this.registeredViews;
        // A null map or an unregistered view ends the search for that whole branch, including its
        // children.
        if (weakHashMap != null && weakHashMap.containsKey(v)) {
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                // Children are tried from the highest index down, so the last-added child is
                // searched first.
                for (int childIndex = viewGroup.getChildCount() - 1; childIndex >= 0; childIndex--) {
                    View result = findUnhandledView(viewGroup.getChildAt(childIndex));
                    if (result != null) {
                        return result;
                    }
                }
            }
            // A missing or empty listener list skips the report.
            ArrayList viewListeners = (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
            if (viewListeners != null) {
                int last = viewListeners.size() - 1;
                // Only the most recently added listener is reached
                if (last >= 0) {
                    ErrorReporter.report();
                }
            }
        }
        return null;
    }
}
