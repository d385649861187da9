package unnamed;

import java.util.Objects;

/** What the instrument cluster shows: its theme, whether the map is visible and in a small window. */
public final class SidePanelState {
    public final ClusterMode theme;
    public final boolean mapVisible;
    public final boolean smallWindow;

    public SidePanelState(ClusterMode theme, boolean mapVisible, boolean smallWindow) {
        this.theme = theme;
        this.mapVisible = mapVisible;
        this.smallWindow = smallWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SidePanelState)) {
            return false;
        }
        SidePanelState other = (SidePanelState) obj;
        return Objects.equals(theme, other.theme) && mapVisible == other.mapVisible && smallWindow == other.smallWindow;
    }

    @Override
    public final int hashCode() {
        return (Objects.hashCode(theme) * 31 + Boolean.hashCode(mapVisible)) * 31 + Boolean.hashCode(smallWindow);
    }

    @Override
    public final String toString() {
        return "SidePanelState(theme=" + theme + ", mapVisible=" + mapVisible + ", smallWindow=" + smallWindow + ")";
    }
}
