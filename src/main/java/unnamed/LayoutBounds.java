package unnamed;

/** The scope an alignment is resolved in (the measuring layout). */
public interface LayoutBounds {
}
