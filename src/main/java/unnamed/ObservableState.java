package unnamed;

/** A state object whose current value can be read and written. */
public interface ObservableState extends Listener {
    Object getValue();

    void setValue(Object value);
}
