package unnamed;

/**
 * Takes no arguments and returns nothing; any outcome must come through side effects.
 */
public interface Action2 {
    void call();

}
