package unnamed;

/** The type of nj3.mediaConfig, a value the nested read-only snapshot's write error only reads. */
public final class MediaConfig {
}
