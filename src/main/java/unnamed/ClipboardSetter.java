/*
 * Sets the Android primary clip from a ClipEntry's ClipData, or clears it when the entry is null.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

public final class ClipboardSetter implements ClipboardWriter {
    public final ClipboardOwner owner;

    public final void setClip(ClipEntry clipboardEntry) {
        ClipboardManager clipboardManager = this.owner.clipboardManager;

        if (clipboardEntry == null) {
            // clearPrimaryClip exists from API 28; on older versions the clip is replaced with
            // empty plain text.
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardManager.clearPrimaryClip();
            } else {
                ClipData emptyClip = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(emptyClip);
            }
        } else {
            clipboardManager.setPrimaryClip(clipboardEntry.clipData);
        }
    }

    public ClipboardSetter(ClipboardOwner owner) {
        this.owner = owner;
    }
}
