package unnamed;

/** A one-argument callback that can also be failed with a reason. */
public interface ItemOwner {
    Object invoke(Object value);

    /** Delivers the failure to the callback as an IllegalStateException carrying the reason. */
    default void fail(String reason) {
        invoke(new IllegalStateException(reason));
    }
}
