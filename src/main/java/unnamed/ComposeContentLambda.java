package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Deferred setup steps of the Apple-side screen, chosen by kind. Kind 4 runs once the existing
 * Wi-Fi network is saved: the chosen connect mode is applied as any non-manual mode is.
 */
public final class ComposeContentLambda implements Runnable {
    public final DiPlayActivity activity;
    public final int kind;
    public final Object argument;

    public ComposeContentLambda(DiPlayActivity activity, int kind, Object argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                this.activity.manualSetup = false;
                this.activity.applyMode((ConnectMode) this.argument);
                return;
            default:
                throw new IllegalStateException("no setup step of kind " + this.kind);
        }
    }
}
