package unnamed;

/** An event of a session; filters pass or drop events by their type. */
public interface SessionEvent {
}
