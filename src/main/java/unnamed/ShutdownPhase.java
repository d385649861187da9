package unnamed;

/** The run state of a recomposer, from shut down to having pending work. */
public enum ShutdownPhase {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
