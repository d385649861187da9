package unnamed;

/** Makes subtitle decoders for the formats it supports (SteeringManifestParser names it as Factory). */
public interface SubtitleParserFactory {
    yo3 createDecoder(Format format);

    boolean isSupported(Format format);
}
