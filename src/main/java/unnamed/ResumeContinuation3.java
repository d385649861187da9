/*
 * Coroutine state machine that runs block once with receiver. The first resume checks for a
 * failure and then invokes the block. The second resume checks again and returns the block's
 * result. Any later resume reports a coroutine that has already completed.
 */
package unnamed;

public final class ResumeContinuation3 extends BaseContinuationImpl {
    public int label;
    public final gg1 block;
    public final Continuation receiver;

    public ResumeContinuation3(Continuation completion, sk0 context, gg1 block, Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object s(Object object) {
        switch (label) {
            case 0:
                label = 1;
                ResultChecks.throwOnFailure(object);
                gg1 currentBlock = block;
                q04.x(2, currentBlock);
                return currentBlock.f(receiver, this);
            case 1:
                label = 2;
                ResultChecks.throwOnFailure(object);
                return object;
            default:
                kb1.n("This coroutine had already completed");
                return null;
        }
    }
}
