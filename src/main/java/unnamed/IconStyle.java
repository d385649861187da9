package unnamed;

// Icon look of the shared style defaults.
public enum IconStyle {
    STANDARD
}
