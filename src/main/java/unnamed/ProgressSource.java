package unnamed;

/** Something with a progress between 0 and 1. */
public interface ProgressSource {
    float fraction();
}
