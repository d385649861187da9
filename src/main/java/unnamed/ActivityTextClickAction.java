package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * Kind 1 copies [text] (the manual grant command) to the clipboard.
 */
public final class ActivityTextClickAction implements ValueProvider3 {
    public final int kind;
    public final DiPlayActivity activity;
    public final String text;

    public ActivityTextClickAction(int kind, DiPlayActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object provide() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.copy_command), text));
            Toast.makeText(activity, activity.getString(R.string.copy_command), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
