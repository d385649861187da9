package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * Kind 1 shows the saved diagnostic report's text in a scrolling dialog.
 */
public final class ReportDialogAction implements DialogInterface.OnClickListener {
    public final DiPlayActivity activity;
    public final int kind;
    public final String report;

    public ReportDialogAction(DiPlayActivity activity, int kind, String report) {
        this.activity = activity;
        this.kind = kind;
        this.report = report;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView text = new TextView(DialogFactory.themedContext(activity));
        text.setText(report);
        text.setTypeface(Typeface.MONOSPACE);
        text.setTextIsSelectable(true);
        int pad = activity.dp(16);
        text.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(DialogFactory.themedContext(activity));
        scroll.addView(text);
        DialogFactory.newBuilder(activity).setTitle(activity.getString(R.string.view_diagnostic_report))
                .setView(scroll)
                .setPositiveButton(activity.getString(R.string.close), null).show();
    }
}
