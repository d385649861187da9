package unnamed;

/**
 * Bound method reference to a [Connection2] member, chosen by kind: 3 is debugLog (the
 * connection's log), 4 is onArtworkTransfer.
 */
public final class CallbackReference extends MethodReference implements Function1 {
    public final int kind;

    public CallbackReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 3: {
                String text = (String) input;
                text.getClass();
                ((Connection2) this.receiver).log(text);
                return Unit.INSTANCE;
            }
            default: {
                Iap2ArtworkTransfer transfer = (Iap2ArtworkTransfer) input;
                transfer.getClass();
                ((Connection2) this.receiver).onArtworkTransfer(transfer);
                return Unit.INSTANCE;
            }
        }
    }
}
