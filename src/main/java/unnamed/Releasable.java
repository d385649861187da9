package unnamed;

/** Something held until a step succeeds, then let go. */
public interface Releasable {
    void release();
}
