package unnamed;

/** Holds what disposes a registration; cleared when the registration is disposed. */
public final class DisposableHolder {
    public Object disposer;
}
