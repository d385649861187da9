package unnamed;

/** Builds the extractors tried on a media stream. */
public interface ExtractorResolver {
    MediaExtractor[] createExtractors();
}
