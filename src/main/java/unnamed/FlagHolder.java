package unnamed;

/** Holds one flag. */
public final class FlagHolder {
    public volatile boolean flag;
}
