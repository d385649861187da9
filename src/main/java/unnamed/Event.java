package unnamed;

/**
 * An event handed to the modifier nodes that listen for it (EventListener.onEvent) and to
 * TaskRunner.dispatch; its receivers here do not read it.
 */
public final class Event {
}
