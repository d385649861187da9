package unnamed;

/**
 * Steps over the call tool's output lines: 26 and 29 trim a line, 27 keeps non-empty lines,
 * 28 keeps every line except the success line "write=0".
 */
public final class SequenceLambda implements Function1 {
    public final int kind;

    public SequenceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String line = (String) value;
        switch (kind) {
            case 27:
                return line.length() > 0;
            case 28:
                return !line.equals("write=0");
            default:
                return StringsKt2.trim(line).toString();
        }
    }
}
