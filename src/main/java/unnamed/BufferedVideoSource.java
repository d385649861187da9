package unnamed;

/**
 * The player's media source factory: a video's media sources read their data through
 * dataSourceFactory and are parsed with the extractors of extractorsFactory.
 */
public final class BufferedVideoSource {
    public final UpstreamSourceFactory dataSourceFactory;
    public final ExtractorResolver extractorsFactory;

    public BufferedVideoSource(UpstreamSourceFactory dataSourceFactory, ExtractorResolver extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
