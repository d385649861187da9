package unnamed;

/** Something that holds a current value. */
public interface StateSource {
    Object getValue();
}
