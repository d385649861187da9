package unnamed;

/**
 * Told when the CarPlay activity's ready state changes; null means no activity.
 */
public interface ReadyListener {
    void onReadyChanged(Boolean ready);
}
