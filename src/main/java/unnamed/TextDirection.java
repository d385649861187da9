package unnamed;

/** The direction of a run of text. */
public enum TextDirection {
    Ltr,
    Rtl
}
