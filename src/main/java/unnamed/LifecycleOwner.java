package unnamed;

/** Something with a lifecycle: its registry sends the lifecycle's events to observers. */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
