package unnamed;

/**
 * The layout that owns a placement pass.
 */
public interface PlacementOwner {
}
