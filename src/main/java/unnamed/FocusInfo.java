package unnamed;

/** The focus state a focus holder starts from; only held, never read here. */
public final class FocusInfo {
}
