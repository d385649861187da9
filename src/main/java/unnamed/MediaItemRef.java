package unnamed;

// The item a player shows, known by its id.
public final class MediaItemRef {
    public final String id;

    public MediaItemRef(String id) {
        this.id = id;
    }
}
