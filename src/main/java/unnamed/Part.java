package unnamed;

/** One restored part of a saved message (its text, code, time or tag). */
public final class Part {
    public final Object value;

    public Part(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
