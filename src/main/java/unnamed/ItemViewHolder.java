/*
 * Holds a list row's views and its key and value strings; callers fill the fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder {

    public View rootView;

    public View container;

    public String keyText;

    public String valueText;

    public TextView titleView;

    public TextView valueView;

    public TextView summaryView;

    public ItemViewHolder() {
        super();
    }
}
