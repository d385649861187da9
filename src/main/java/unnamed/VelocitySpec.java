package unnamed;

/** Flings a scrollable: takes a packed velocity (x in the upper, y in the lower 32 bits) and gives the one left. */
public interface VelocitySpec {
    long fling(int source, long velocity);
}
