package unnamed;

/**
 * Told of a wheel key, for example the one that already holds a learnt key.
 */
public interface WheelKeyCallback {
    void accept(ButtonSource key);
}
