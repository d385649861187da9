package unnamed;

public final class KeyHolder {
    public static final String ZERO;
    public final String value;

    static {
        // the value is unused; the read only touches BuildInfo
        String name = BuildInfo.NAME;
        // Base-36 rendering of zero, which is the string "0".
        ZERO = Integer.toString(0, 36);
    }

    public KeyHolder(String string) {
        this.value = string;
    }
}
