package unnamed;

/**
 * No-argument Boolean checks, one per kind. Kind 4 is HelperRestorer's check while no helper
 * session has installed its own: with no session there is nothing to keep valid, so it fails.
 */
public final class ValiditySupplier implements ValueProvider3 {
    public final int kind;

    public ValiditySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 4:
                return Boolean.FALSE;
            default:
                throw new IllegalStateException("ValiditySupplier kind " + this.kind);
        }
    }
}
