/*
 * A coroutine body that emits hover interactions for a HoverNode. Variant 0 records a new
 * HoverEnter and sends it, and variant 1 sends a HoverExit for the recorded enter and clears it.
 * create copies the variant with a new completion. invoke builds that copy and runs its body
 * synchronously, always returning Unit. Because enterEvent holds at most one pending enter, each
 * exit is always paired with the enter that came before it.
 */
package unnamed;

public final class LoadingStateJob extends CoroutineBase implements BinaryFunction {
    public final int variant;
    public final HoverNode hoverNode;

    public LoadingStateJob(HoverNode hoverNode, CompletionCallback completionCallback, int variant) {
        super(2, completionCallback);
        this.variant = variant;
        this.hoverNode = hoverNode;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completionCallback, Object value) {
        switch (this.variant) {
            case 0:
                return new LoadingStateJob(this.hoverNode, completionCallback, 0);
            default:
                return new LoadingStateJob(this.hoverNode, completionCallback, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((LoadingStateJob) create((CompletionCallback) completion, (ContentProvider2) obj)).invokeSuspend(unit);
                break;
            default:
                ((LoadingStateJob) create((CompletionCallback) completion, (ContentProvider2) obj)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        HoverNode hoverNode = this.hoverNode;
        switch (i) {
            case 0:
                NullChecks.throwOnFailure(result);
                // A second enter while one is still recorded does nothing, so duplicate enters are
                // never sent.
                if (hoverNode.enterEvent == null) {
                    HoverEnter nodeInfoCache = new HoverEnter();
                    SharedEventChannel channel = hoverNode.interactions;
                    // Without an interaction channel, nothing is emitted, but the enter is still
                    // recorded so that a later exit stays paired with it.
                    if (channel != null) {
                        AtomicQueueSynchronizer.launchTask(hoverNode.coroutineScope(), null, null, new EmitEventTask(channel, nodeInfoCache, null, 0), 3);
                    }
                    hoverNode.enterEvent = nodeInfoCache;
                }
                break;
            default:
                NullChecks.throwOnFailure(result);
                HoverEnter enter = hoverNode.enterEvent;
                // An exit with no recorded enter is ignored; after sending, the enter is cleared
                // so that a repeated exit does nothing.
                if (enter != null) {
                    HoverExit exit = new HoverExit(enter);
                    SharedEventChannel channel2 = hoverNode.interactions;
                    if (channel2 != null) {
                        AtomicQueueSynchronizer.launchTask(hoverNode.coroutineScope(), null, null, new EmitEventTask(channel2, exit, null, 1), 3);
                    }
                    hoverNode.enterEvent = null;
                    break;
                }
                break;
        }
        return unit;
    }
}
