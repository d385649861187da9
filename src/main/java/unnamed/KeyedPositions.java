package unnamed;

/** The positions provided to a node, by key; NaN when none is provided for the key. */
public interface KeyedPositions {
    float positionOf(MeasureKey key);
}
