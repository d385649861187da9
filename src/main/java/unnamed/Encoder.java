package unnamed;

/** The pointer icon service of a host view: the icon shown for the mouse pointer over it. */
public interface Encoder {
}
