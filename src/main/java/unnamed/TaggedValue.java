package unnamed;

/** A value annotated on a text range under a tag. */
public final class TaggedValue {
    public final String tag;
    public final Object value;

    public TaggedValue(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
