/*
 * Single-choice list adapter for a dialog: each row shows one item, an optional subtitle, and a
 * highlighted style when its index equals selectedIndex. Rows come from the dialog_option_item
 * layout and are recycled through convertView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetia.app.R;

public final class OptionAdapter extends BaseAdapter {

    public final CharSequence[] items;
    public final Activity activity;
    public final String[] subtitles;
    public final int selectedIndex;

    public OptionAdapter(CharSequence[] items, Activity activity, String[] subtitles, int selectedIndex) {
        this.items = items;
        this.activity = activity;
        this.subtitles = subtitles;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Row count follows items alone; subtitles may be shorter or null.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = this.activity;
        View view = convertView;
        // Recycled rows are rebound fully below, including the unselected style, so nothing from a
        // previous position carries over.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_option_item, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.opt_text);
        textView.setText(items[position]);
        TextView subText = (TextView) view.findViewById(R.id.opt_sub);
        // The layout may lack opt_sub; a null, missing or empty subtitle hides it with GONE so the
        // row collapses to the text.
        if (subText != null) {
            String sub = null;
            if (subtitles != null && position < subtitles.length) {
                sub = subtitles[position];
            }
            if (sub != null && sub.length() > 0) {
                subText.setText(sub);
                subText.setVisibility(View.VISIBLE);
            } else {
                subText.setVisibility(View.GONE);
            }
        }
        boolean isSelected = position == selectedIndex;
        // Both branches set background, colour and typeface; e.g. with selectedIndex 2 only row 2
        // is bold in the accent colour, and -1 highlights no row.
        view.setBackgroundResource(isSelected
            ? R.drawable.dialog_item_selected
            : R.drawable.dialog_item_selector);
        int textColor = context.getResources().getColor(isSelected
            ? R.color.dlg_accent_text
            : R.color.dlg_text);
        textView.setTextColor(textColor);
        textView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
