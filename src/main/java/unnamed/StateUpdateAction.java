package unnamed;

/**
 * Reads a remembered state when called. Kind 0 (the only one built) gives the layout coordinates
 * the bridged content last stored in its holder, for the toolbar provider.
 */
public final class StateUpdateAction implements Action2 {
    public final MutableState holder;
    public final int kind;

    public StateUpdateAction(MutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.holder.getValue();
    }
}
