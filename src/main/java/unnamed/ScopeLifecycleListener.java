package unnamed;

// Told when the scope it was remembered in is disposed, cancelled or stopped.
public interface ScopeLifecycleListener {
    void onDispose();

    void onCancel();

    void onStop();
}
