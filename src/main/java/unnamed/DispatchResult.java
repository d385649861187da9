package unnamed;

public enum DispatchResult {
    PASS,
    CONSUME,
    ANSWER,
    END,
    // What a restart scope's owner answers to an invalidation (DispatchState.dispatch).
    IGNORED,
    SCHEDULED
}
