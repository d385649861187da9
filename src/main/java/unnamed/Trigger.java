package unnamed;

/** A signal that asks for the pending main-thread work to run. */
public final class Trigger {
}
