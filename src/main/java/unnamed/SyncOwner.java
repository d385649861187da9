package unnamed;

/** Owns the holder whose wake-lock state a FlagResetTask updates; holder is set by the owner. */
public final class SyncOwner {
    public Object holder;

    public SyncOwner(Object holder) {
        this.holder = holder;
    }
}
