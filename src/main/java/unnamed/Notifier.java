package unnamed;

/** A source made of child sources: told when the child under id has a new timeline. */
public interface Notifier {
    void publish(Object id, SourceBase source, Timeline2 timeline);
}
