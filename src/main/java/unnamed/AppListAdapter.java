package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The app picker's rows: one single-choice line per app label. */
public final class AppListAdapter extends ArrayAdapter<String> {
    public AppListAdapter(Context context, List<String> labels) {
        super(context, android.R.layout.simple_list_item_single_choice, labels);
    }
}
