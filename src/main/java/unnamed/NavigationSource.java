package unnamed;

/**
 * The navigation state the wheel steps: whether navigation is active, whether wheel input is
 * suppressed, and the key code the car's navigation expects (null when none).
 */
public final class NavigationSource {
    public final boolean active;
    public final boolean suppressed;
    public final Integer keyCode;

    public NavigationSource(boolean active, boolean suppressed, Integer keyCode) {
        this.active = active;
        this.suppressed = suppressed;
        this.keyCode = keyCode;
    }
}
