/*
 * Exception wrapping a cause together with a Clock2 detail value.
 */
package unnamed;

public final class DetailedException extends Exception {
    public final Clock2 detail;

    public DetailedException(Exception cause, Clock2 detail) {
        super(cause);
        this.detail = detail;
    }
}
