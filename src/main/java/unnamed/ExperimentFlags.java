package unnamed;

public final class ExperimentFlags {
    // When set, text input events go through a one-slot buffered queue.
    public static boolean bufferInputEvents = false;
}
