package unnamed;

/** Marks a source whose content can be read more than once. */
public interface SourceMarker {
}
