package unnamed;

/** Runs a fling with the given velocity and gives the velocity left over. */
public interface FlingHandler {
    float performFling(float velocity);
}
