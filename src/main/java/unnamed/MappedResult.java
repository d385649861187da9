package unnamed;

/** What a mapping function made of its input. */
public final class MappedResult {
    public final MappedInput input;

    public MappedResult(MappedInput input) {
        this.input = input;
    }
}
