package unnamed;

/** Which intrinsic size a modifier asks for. */
public enum IntrinsicMode {
    Min,
    Max
}
