package unnamed;

/** A subtitle sample's input buffer; q is the subsample time offset, Long.MAX_VALUE when unset. */
public final class uo3 extends zp0 {
    public long q = Long.MAX_VALUE;

    public uo3(int replacementMode) {
        super(replacementMode);
    }

    @Override
    public final void clear() {
        super.clear();
        q = Long.MAX_VALUE;
    }
}
