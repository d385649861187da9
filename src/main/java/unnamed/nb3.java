package unnamed;

/** A scroll in progress: a(delta) scrolls by delta pixels and gives the part that was consumed. */
public interface nb3 {
    float a(float delta);
}
