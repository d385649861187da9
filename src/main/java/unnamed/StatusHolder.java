package unnamed;

/**
 * Holds a boolean status.
 */
public interface StatusHolder {
    void setValue(boolean value);
}
