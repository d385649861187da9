package unnamed;

/**
 * Text emphasis marks over a span of text: the mark shape, the mark fill and the position.
 */
public final class IntTripleSpan {
    public static final String KEY_VALUE1 = Integer.toString(0, 36);
    public static final String KEY_VALUE2 = Integer.toString(1, 36);
    public static final String KEY_VALUE3 = Integer.toString(2, 36);
    public final int value1;
    public final int value2;
    public final int value3;

    public IntTripleSpan(int value1, int value2, int value3) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }
}
