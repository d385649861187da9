package unnamed;

/** A work id with its state, as read from the workspec table. */
public final class IdAndState {
    public String id;
    public WorkState state;
}
