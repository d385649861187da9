package unnamed;

public final class ResultResumer extends ContinuationBase {
    public final ProcessorHandle handle;

    public ResultResumer(ProcessorHandle processorhandle) {
        this.handle = processorhandle;
    }

    @Override
    public final boolean onCancelling() {
        return false;
    }

    /**
     * On job completion, resumes the handle with a failure if the final state is a CauseWrapper,
     * otherwise with the unboxed state.
     */
    @Override
    public final void invoke(Throwable th) {
        Object state = this.getJob().getState();
        ProcessorRunner processorhandle = this.handle;
        if (state instanceof CauseWrapper) {
            processorhandle.resumeWith(NullChecks.createFailure(((CauseWrapper) state).cause));
            return;
        }
        processorhandle.resumeWith(ActivityUtils.unboxState(state));
    }

}
