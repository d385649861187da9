package unnamed;

/**
 * One action against the car host.
 */
public interface CarAppAction {
    void call();
}
