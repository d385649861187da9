package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Ends the live preview of the cluster safe area editor when its dialog closes: the editor stops
 * owning the cluster surface's layout and is no longer the activity's open dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CropOverlayView editor;
    public final Object owner;
    public final DiPlayActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(CropOverlayView editor, Object owner, DiPlayActivity activity, Dialog dialog) {
        this.editor = editor;
        this.owner = owner;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (DiPlayState.surfaceOwner == owner) {
            DiPlayState.surfaceOwner = null;
        }
        if (activity.activeDialog == dialog) {
            activity.activeDialog = null;
        }
    }
}
