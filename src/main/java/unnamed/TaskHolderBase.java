package unnamed;

/** Holds the task a handle belongs to; the empty holder holds none. */
public abstract class TaskHolderBase {
}
