package unnamed;

/** A node's focus state, handed to focus-state receivers when it changes. */
public interface StateValue {
}
