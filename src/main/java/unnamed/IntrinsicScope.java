package unnamed;

/** The scope intrinsic measurements are made in. */
public interface IntrinsicScope {
}
