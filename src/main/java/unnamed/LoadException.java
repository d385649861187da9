/*
 * Checked exception with a message; repositoryInfo is checked via NullChecks, never stored.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(String msg, Lists2 repositoryInfo) {
        super(msg);
        NullChecks.checkNotNull(repositoryInfo);
    }
}
