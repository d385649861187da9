package unnamed;

/** State of the connection self-check. */
public abstract class SelfCheckState {
}
