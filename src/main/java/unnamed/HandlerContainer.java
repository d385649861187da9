package unnamed;

/** Holds component handlers. */
public interface HandlerContainer {
}
