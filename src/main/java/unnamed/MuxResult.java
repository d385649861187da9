package unnamed;

/** The outcome of opening the iPhone's USB mux: MuxConnected or MuxFailed. */
public abstract class MuxResult {
    protected MuxResult() {
    }
}
