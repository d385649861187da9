package unnamed;

/**
 * Cancels a press on a clickable node's interaction source once the node lost focus: mode 0 a key
 * press, mode 1 the node's current press. Launched as a coroutine block.
 */
public final class ControllerTask implements Function2 {
    public final InteractionNode node;
    public final MarkerImpl press;
    public final int mode;

    public ControllerTask(InteractionNode node, MarkerImpl press, CompletionCallback completion, int mode) {
        this.node = node;
        this.press = press;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SharedEventChannel source = this.node.activeKey;
        // The source may have gone with the node's detach before the block ran.
        if (source == null) {
            return Unit.INSTANCE;
        }
        return source.emit(new DelegatingListener(this.press), (CompletionCallback) completion);
    }
}
