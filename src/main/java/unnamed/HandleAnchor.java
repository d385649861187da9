package unnamed;

/** Where a text handle points from: its left, middle or right. */
public enum HandleAnchor {
    Left,
    Middle,
    Right
}
