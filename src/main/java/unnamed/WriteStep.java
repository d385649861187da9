package unnamed;

/** One write of a multi-step setting: the setting's key, the value to write and the value that undoes it. */
public final class WriteStep {
    public final String key;
    public final int value;
    public final int restoreValue;

    public WriteStep(String key, int value, int restoreValue) {
        this.key = key;
        this.value = value;
        this.restoreValue = restoreValue;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
