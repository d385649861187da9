package unnamed;

/** The interaction an event stands for (a press, a hover, a focus). */
public final class MarkerImpl {
}
