package unnamed;

/**
 * A listener of the player view's controller state. PlayerViewListener is one; no code calls it
 * through this type, so it declares no method.
 */
public interface ControllerStateListener {
}
