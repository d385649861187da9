package unnamed;

/** A message published on an EventPublisher's bus; the listeners decide what it means. */
public final class EventMessage {
}
