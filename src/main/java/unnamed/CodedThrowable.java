/*
 * Throwable that carries an integer code beside its message; fillInStackTrace returns this without
 * recording frames, so construction skips stack capture.
 */
package unnamed;

public final class CodedThrowable extends Throwable {
    public final int code;

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Returns without capturing a stack trace.
        int code = this.code;
        synchronized (this) {
            if (code != 0) {
            }
        }
        return this;
    }

    public CodedThrowable(String message, int code) {
        super(message);
        this.code = code;
    }
}
