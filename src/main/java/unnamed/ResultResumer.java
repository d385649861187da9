package unnamed;

public final class ResultResumer extends ContinuationBase {
    public final ResumableTask handle;

    public ResultResumer(ResumableTask processorhandle) {
        this.handle = processorhandle;
    }

    @Override
    public final boolean onCancelling() {
        return false;
    }

    /**
     * On job completion, resumes the handle with a failure if the final state is a CauseWrapper,
     * otherwise with the state itself (a job keeps its final value unboxed).
     */
    @Override
    public final void invoke(Throwable th) {
        Object state = this.getJob().getState();
        ResumableTask processorhandle = this.handle;
        if (state instanceof CauseWrapper) {
            processorhandle.resumeWith(NullChecks.createFailure(((CauseWrapper) state).cause));
            return;
        }
        processorhandle.resumeWith(state);
    }

}
