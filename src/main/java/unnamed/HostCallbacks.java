package unnamed;

// Told when its host is resumed and paused.
public interface HostCallbacks {
    void onResume();

    void onPause();
}
