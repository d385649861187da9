package unnamed;

import java.util.Arrays;

/**
 * The nodes hit by a pointer, outermost first, with the packed HitDistance of each. hitDepth is
 * the index of the last hit of the node being tested; later entries belong to its children.
 */
public final class HitResults {
    public final ItemVector values = new ItemVector();
    public long[] distances = new long[16];
    public int hitDepth = -1;

    /** Records a hit of node at the given packed distance. */
    public final void add(Object node, long distance) {
        int index = values.size;
        values.add(node);
        if (index >= distances.length) {
            distances = Arrays.copyOf(distances, distances.length * 2);
        }
        distances[index] = distance;
    }

    /**
     * The best distance among the hits after hitDepth; a direct hit inside a layer ends the search.
     * With no hits it is an infinite distance outside any layer.
     */
    public final long findBestHitDistance() {
        long best = HitDistance.pack(Float.POSITIVE_INFINITY, false, false);
        for (int i = hitDepth + 1; i < values.size; i++) {
            long distance = distances[i];
            if (HitDistance.compare(distance, best) < 0) {
                best = distance;
            }
            if (HitDistance.distance(best) < 0.0f && HitDistance.isInLayer(best)) {
                return best;
            }
        }
        return best;
    }
}
