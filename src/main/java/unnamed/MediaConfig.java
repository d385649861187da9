package unnamed;

/** The type of Snapshots.mediaConfig, a value the nested read-only snapshot's write error only reads. */
public final class MediaConfig {
}
