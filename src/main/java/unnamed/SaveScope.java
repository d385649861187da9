package unnamed;

/** Where values are saved: tells whether a value can be kept as it is. */
public interface SaveScope {
    boolean canBeSaved(Object value);
}
