package unnamed;

/** Built with each audio stage and dropped again; it holds nothing. */
public final class AudioParams {
}
