package unnamed;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * Shares a saved diagnostic report: the file itself when it has a content uri, and its text.
 */
public final class ShareReportAction implements DialogInterface.OnClickListener {
    public final DiPlayActivity activity;
    public final SavedReport saved;
    public final String report;

    public ShareReportAction(DiPlayActivity activity, SavedReport saved, String report) {
        this.activity = activity;
        this.saved = saved;
        this.report = report;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, report);
        // A file uri cannot be shared with other apps; only a content uri is attached.
        if (saved.uri != null && ContentResolver.SCHEME_CONTENT.equals(saved.uri.getScheme())) {
            send.putExtra(Intent.EXTRA_STREAM, saved.uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
