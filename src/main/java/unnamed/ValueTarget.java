package unnamed;

/** Receives the measured values of a text measurement. */
public interface ValueTarget {
}
