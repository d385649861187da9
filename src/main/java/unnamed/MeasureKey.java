package unnamed;

/** A key under which a measured position is provided to the nodes laid out below it. */
public interface MeasureKey {
}
