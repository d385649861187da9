/*
 * Marker interface that adds nothing to ListenerContract.
 */
package unnamed;

public interface ContentListener extends ListenerContract {
}
