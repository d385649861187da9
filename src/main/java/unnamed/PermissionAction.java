package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/** Settings-row actions about permissions; kind 25 grants the missing ones over the local ADB. */
public final class PermissionAction implements Function0 {
    public final int kind;
    public final DiPlayActivity activity;

    public PermissionAction(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        switch (kind) {
            default:
                activity.startAutoGrant();
                return Unit.INSTANCE;
        }
    }
}
