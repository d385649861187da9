/*
 * Runs a two-argument block as a single resumable step: the first resume calls block with scope
 * and this step as its continuation, the second returns the value it resumes with, and any later
 * resume reports that the step already completed.
 */
package unnamed;

public final class BlockStep extends AbstractNode {
    public int state;
    public final Function2 block;
    public final CompletionCallback scope;

    public BlockStep(final CompletionCallback completion, final CompletionCallback scope, final Function2 block) {
        super(completion);
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.state) {
            default: {
                Errors.illegalState("This coroutine had already completed");
                return null;
            }
            case 1: {
                this.state = 2;
                NullChecks.throwOnFailure(o);
                return o;
            }
            case 0: {
                // Set before the block runs, so the resume that carries the block's result takes
                // the state 1 path.
                this.state = 1;
                NullChecks.throwOnFailure(o);
                Checks.checkArity(2, this.block);
                return this.block.invoke(this.scope, this);
            }
        }
    }

    /** A restricted step runs in no context of its own. */
    @Override
    public final CoroutineContext2 getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
