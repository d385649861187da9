package unnamed;

/** Where a dispatched decoder event comes from. */
public interface TaskSource {
}
