package unnamed;

// Text roles of the shared style defaults.
public enum TypographyStyle {
    TITLE,
    BODY,
    CAPTION,
    LABEL
}
