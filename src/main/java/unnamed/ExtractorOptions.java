package unnamed;

/** Options for the extractors a factory builds. */
public final class ExtractorOptions {
}
