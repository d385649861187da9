/*
 * A single-method source that returns a Resource on each call.
 */
package unnamed;

public interface ValueProvider {
    Resource provide();
}
