package unnamed;

/** A projection step that DiPlayActivity starts on the UI thread (DispatchRunnable2's default case). */
public interface ProjectionTask {
    void start();
}
