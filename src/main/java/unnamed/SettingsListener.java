package unnamed;

/**
 * Told when a stored setting has changed.
 */
public interface SettingsListener {
    void onSettingsChanged();
}
