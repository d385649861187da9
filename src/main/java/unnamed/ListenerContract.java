package unnamed;

/** An interaction event sent through a SharedEventChannel. */
public interface ListenerContract {
}
