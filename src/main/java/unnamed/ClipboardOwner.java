package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

/** Holds the platform clipboard a view writes to. */
public final class ClipboardOwner {
    public final ClipboardManager clipboardManager;

    public ClipboardOwner(Context context) {
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
