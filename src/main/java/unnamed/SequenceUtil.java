package unnamed;

/** Sequence helper used when loading the main dispatcher module. */
public final class SequenceUtil {
    private SequenceUtil() {
    }

    /** Every element of the sequence in order, as a list. */
    public static java.util.List collect(Iterable sequence) {
        return SequenceUtils.toList(sequence);
    }
}
