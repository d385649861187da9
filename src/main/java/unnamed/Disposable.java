package unnamed;

/**
 * A registration or pending task that can be released.
 */
public interface Disposable {
    void dispose();
}
