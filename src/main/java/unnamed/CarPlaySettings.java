package unnamed;

/** The hotspot band chosen in the settings; the host only stores it. */
public final class CarPlaySettings {
}
