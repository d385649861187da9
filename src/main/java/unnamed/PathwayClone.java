package unnamed;

/** A pathway cloned from another (baseId) under a new id, with its URI replacement. */
public final class PathwayClone {
    public final String baseId;
    public final String id;
    public final UriReplacement uriReplacement;

    public PathwayClone(String baseId, String id, UriReplacement uriReplacement) {
        this.baseId = baseId;
        this.id = id;
        this.uriReplacement = uriReplacement;
    }
}
