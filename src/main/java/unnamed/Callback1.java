package unnamed;

// A one-argument callback.
public interface Callback1 {
    Object invoke(Object value);
}
