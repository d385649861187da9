package unnamed;

/** Something in progress that can be cancelled. */
public interface Cancellable2 {
    void cancel();
}
