package unnamed;

/** Work run to its end on the calling thread (a worker's setForegroundAsync step); a failure throws. */
public interface BlockingAction {
    void execute() throws Exception;
}
