/*
 * Exception handler whose handleException does nothing, so every exception passed to it is
 * dropped; the constructor only forwards its key to BaseHandler.
 */
package unnamed;

public final class QuietExceptionHandler extends BaseHandler implements ContextExceptionHandler {
    // Swallows the exception.
    @Override
    public final void handleException(CoroutineContext2 context, Throwable e) {
    }

    public QuietExceptionHandler(ConfigOwner key) {
        super(key);
    }
}
