package unnamed;

/** An event of a drag gesture, sent to the node that handles the drag. */
public abstract class BaseEvent {
}
