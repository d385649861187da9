package unnamed;

/** A node told of its focus state whenever it changes. */
public interface StateReceiver {
    void setState(StateValue state);
}
