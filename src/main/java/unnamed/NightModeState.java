/*
 * Immutable triple of a UI mode int and two flags, with value-based equals, hashCode and toString.
 */
package unnamed;

/** Snapshot of the current night-mode state. */
public final class NightModeState {
    public final int uiMode;
    public final boolean appliedNight;
    public final boolean sessionActive;
    public NightModeState(int uiMode, boolean appliedNight, boolean sessionActive) {
        this.uiMode = uiMode;
        this.appliedNight = appliedNight;
        this.sessionActive = sessionActive;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NightModeState)) return false;
        NightModeState state = (NightModeState) o;
        return uiMode == state.uiMode
                && appliedNight == state.appliedNight
                && sessionActive == state.sessionActive;
    }
    @Override public int hashCode() {
        // For example, uiMode 3 with appliedNight true and sessionActive false gives (93 + 1231) *
        // 31 + 1237 = 42281.
        int result = (Integer.hashCode(uiMode) * 31 + Boolean.hashCode(appliedNight)) * 31;
        return Boolean.hashCode(sessionActive) + result;
    }
    @Override public String toString() {
        // Prints under the name State, not NightModeState.
        return "State(uiMode=" + uiMode + ", appliedNight=" + appliedNight + ", sessionActive=" + sessionActive + ")";
    }
}
