package unnamed;

/** The state of a layout whose children are composed while it measures. */
public interface ComposerHost {
}
