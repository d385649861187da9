package unnamed;

/** An autofill content type, named by its Android autofill hint. */
public final class AutofillType {
    public final String hint;

    public AutofillType(String hint) {
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AutofillType && this.hint.equals(((AutofillType) other).hint);
    }

    @Override
    public final int hashCode() {
        return this.hint.hashCode();
    }

    @Override
    public final String toString() {
        return "AutofillType(" + this.hint + ")";
    }
}
