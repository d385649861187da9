package unnamed;

/**
 * The settings object as read at one place; callers only hold it.
 */
public final class SettingsEntry {
}
