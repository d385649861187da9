package unnamed;

/** A session that can say whether it is ready. */
public interface SessionScope {
    boolean isReady();
}
