package unnamed;

/**
 * The clock listener a media-extractor ConnectSocket keeps in its output slot. Callers only hold
 * it, so the type has no members.
 */
public interface ClockSink {
}
