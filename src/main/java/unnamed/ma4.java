package unnamed;

/** The window insets a laid-out block keeps its content clear of; the block only passes it on. */
public interface ma4 {
}
