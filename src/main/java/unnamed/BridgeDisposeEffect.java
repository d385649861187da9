package unnamed;

import android.view.ActionMode;

/**
 * The effect ProtocolUtils.bindCompositionLocals keeps for its toolbar bridge. Kind 3 (the only
 * one built): when the bridge leaves, or the view changes, the toolbar it shows is finished.
 */
public final class BridgeDisposeEffect implements Callback1 {
    public final ActionModeStarter bridge;
    public final int kind;

    public BridgeDisposeEffect(ActionModeStarter bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        ActionModeStarter bridge = this.bridge;
        return (Disposable) () -> {
            ActionMode mode = bridge.currentMode;
            bridge.currentMode = null;
            if (mode != null) {
                mode.finish();
            }
        };
    }
}
