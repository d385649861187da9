package unnamed;

/**
 * Adapts a source for a session's callbacks; kind picks the adaptation (21: the telephony source
 * of a [TunnelSession]).
 */
public final class CallbackAdapter {
    public final Object source;
    public final int kind;

    public CallbackAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
