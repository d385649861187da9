package unnamed;

/** A setting's value (first) with the property it comes from (second). */
public final class SettingPair {
    public final long first;
    public final SettingValue second;

    public SettingPair(long first, SettingValue second) {
        this.first = first;
        this.second = second;
    }
}
