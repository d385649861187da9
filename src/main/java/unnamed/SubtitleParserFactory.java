package unnamed;

/**
 * Makes the parsers that turn subtitle samples of a track into cues. Handed to SpatializerController
 * with an extractor output; held by each SubtitleTrackOutput it creates.
 */
public interface SubtitleParserFactory {
}
