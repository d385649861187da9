package unnamed;

/** Holds a packed threshold (Defaults4.thresholdModel). */
public final class il3 {
    public final hm2 value;

    public il3(hm2 value) {
        this.value = value;
    }
}
