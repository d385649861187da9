package unnamed;

/** The state a scrollable element scrolls (its node, jb3, holds it). */
public interface kb3 {
}
