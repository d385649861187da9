package unnamed;

public final class WorkStopReason {
}
