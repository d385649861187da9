package unnamed;

/** One track's buffer of a MediaLoader; update gives it the loader's newest value. */
public final class TrackBuffer {
    public volatile Object value;

    public final void update(Object value) {
        this.value = value;
    }
}
