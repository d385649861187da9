package unnamed;

/** A text shadow. */
public final class u34 {
}
