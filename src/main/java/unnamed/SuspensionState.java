package unnamed;

/** The states of a suspending call; COROUTINE_SUSPENDED means it will resume later. */
public enum SuspensionState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
