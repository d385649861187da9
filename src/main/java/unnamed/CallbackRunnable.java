package unnamed;

/**
 * kind 0 calls onUp (the drag's end) and any other value calls onCancel. Both paths return the same shared
 * value.
 */
public final class CallbackRunnable implements ValueProvider3 {

    public final int kind;
    public final CancelableCallback callback;

    public CallbackRunnable(CancelableCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object provide() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                callback.onUp();
                return unit;
            default:
                callback.onCancel();
                return unit;
        }
    }
}
