package unnamed;

import android.content.DialogInterface;

/** Kind 0: the port dialog closed, so a running scan stops and its results are dropped. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final boolean[] dismissed;
    public final int kind;

    public DismissListener(boolean[] dismissed, int kind) {
        this.dismissed = dismissed;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dismissed[0] = true;
        AudioPortProber.stopRequested = true;
    }
}
