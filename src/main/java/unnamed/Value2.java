package unnamed;

/** A node that takes part in input handling; onDone ends the current input sequence. */
public interface Value2 {
    default void onDone() {
    }
}
