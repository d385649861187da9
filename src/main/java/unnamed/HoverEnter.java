package unnamed;

/** A pointer started hovering over a component. */
public final class HoverEnter implements ListenerContract {
}
