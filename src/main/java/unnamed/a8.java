package unnamed;

/**
 * No-argument functions, one per kind. Kind 21 is the default factory of a value whose default is
 * computed from the other provided values (ItemAdapter2): that default never comes from this
 * factory, so reaching it is an error.
 */
public final class a8 implements ValueProvider3 {
    public final int kind;

    public a8(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 21:
                throw new IllegalStateException("Unexpected call to default provider");
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
