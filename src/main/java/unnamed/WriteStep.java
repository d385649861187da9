package unnamed;

/** One write of a multi-step setting: the setting's key, the value to write and, as code, the value that undoes it. */
public final class WriteStep {
    public final String key;
    public final int value;
    public final int code;

    public WriteStep(String key, int value, int code) {
        this.key = key;
        this.value = value;
        this.code = code;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
