package unnamed;

/**
 * Content capture events sent for semantics nodes.
 */
public enum CaptureEventType {
    VIEW_APPEAR, VIEW_DISAPPEAR
}
