package unnamed;

/** Direction of text at a position. */
public enum r53 {
    Ltr,
    Rtl
}
