package unnamed;

/** Whether an animated scroll is to stop at the given scrolled distance. */
public interface StopCondition {
    Boolean evaluate(float scrolled);
}
