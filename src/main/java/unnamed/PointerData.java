package unnamed;

/** One pointer's change in a gesture, as the fling tracker receives it. */
public final class PointerData {
}
