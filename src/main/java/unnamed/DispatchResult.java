package unnamed;

public enum DispatchResult {
    PASS,
    CONSUME,
    ANSWER,
    END
}
