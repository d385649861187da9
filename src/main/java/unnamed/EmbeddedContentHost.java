package unnamed;

/** A text field's cursor as its handle is described to accessibility: position() is where it sits. */
public interface EmbeddedContentHost {
    /** The handle's position, x and y floats packed in a long (x high). */
    long position();
}
