/*
 * Holds a view, a map of named values taken from it, and a transition list. equals and hashCode
 * use only the view and the map, never transitionList. The view is compared by reference and the
 * map by content. toString gives a multi-line dump under a hex hash tag.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ViewValuesSnapshot {
    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList transitionList = new ArrayList();

    public ViewValuesSnapshot(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ViewValuesSnapshot) {
            ViewValuesSnapshot viewValues = (ViewValuesSnapshot) other;
            // Reference comparison means snapshots of different but equal views are never equal,
            // even with identical values.
            return this.view == viewValues.view && this.values.equals(viewValues.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.view.hashCode() * 31;
        return this.values.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransitionValues@");
        sb.append(Integer.toHexString(hashCode()));
        sb.append(":\n");
        StringBuilder sb2 = new StringBuilder(sb.toString());
        sb2.append("    view = ");
        sb2.append((View) this.view);
        sb2.append("\n");
        // "values:" has no trailing newline, so the first entry shares that line. The result looks
        // like "    values:    key: value\n".
        String string = sb2.toString() + "    values:";
        // Entries appear in HashMap iteration order, not in the order they were added.
        for (String next : (Set<String>) ((HashMap) this.values).keySet()) {
            StringBuilder sb3 = new StringBuilder(string);
            sb3.append("    ");
            sb3.append(next);
            sb3.append(": ");
            sb3.append(((HashMap) this.values).get(next));
            sb3.append("\n");
            string = sb3.toString();
        }
        return string;
    }
}
