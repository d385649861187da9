package unnamed;

/** A kind of session event that filters reject. */
public interface SessionEventSubtype extends SessionEvent {
}
