package unnamed;

/** An input that no converter accepts. */
public final class UnsupportedInput {
}
