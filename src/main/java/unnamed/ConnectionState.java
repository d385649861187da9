/*
 * Enumerates the lifecycle states a connection can take, from idle through active and restoring to
 * failed or closed.
 */
package unnamed;

public enum ConnectionState {
    IDLE,
    STARTING,
    ACTIVE,
    RESTORING,
    FAILED,
    CLOSED
}
