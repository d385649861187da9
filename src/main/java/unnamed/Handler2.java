package unnamed;

/** Identifies the player a media source is prepared for. */
public final class Handler2 {
    public final String name;

    public Handler2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
