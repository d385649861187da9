package unnamed;

/**
 * Restart block of the bridged content: runs the composable again with the same arguments.
 * Kind 0 restarts ProtocolUtils.bridgedContent and kind 1 bridgedContentImpl.
 */
public final class BridgeRestarter implements gg1 {
    public final Condition modifier;
    public final ScrollConsumer content;
    public final int changed;
    public final int kind;

    public BridgeRestarter(Condition modifier, ScrollConsumer content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // Bit 0 of the caller's flags is forced on, as for every restarted composable.
        int flags = CoroutineIntrinsics.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            ProtocolUtils.bridgedContent(this.modifier, this.content, (BitWriter) composer, flags);
        } else {
            ProtocolUtils.bridgedContentImpl(this.modifier, this.content, (BitWriter) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
