package unnamed;

/** Work for the service announcer's thread (DispatchRunnable2 kind 14). */
public abstract class AnnouncerEvent {
}
