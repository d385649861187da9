package unnamed;

/** A decoded subtitle: the cues l and the subsample time offset m. */
public final class f70 extends bq0 {
    public final ii3 owner;
    public qo3 l;
    public long m;

    public f70(ii3 owner) {
        this.owner = owner;
    }

    @Override
    public final void release() {
        owner.releaseOutputBuffer(this);
    }

    @Override
    public final void clear() {
        super.clear();
        l = null;
    }
}
