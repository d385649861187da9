package unnamed;

/** Told when a session's selected range changed. */
public interface RangeListener {
    void onRangeChanged(RangeConfig config);
}
