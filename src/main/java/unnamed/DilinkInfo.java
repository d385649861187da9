package unnamed;

/** Result of DiLink detection: the generation, how sure it is, and the text it came from (may be null). */
public final class DilinkInfo {
    public final DilinkVersion version;
    public final Confidence confidence;
    public final String evidence;

    public DilinkInfo(DilinkVersion version, Confidence confidence, String evidence) {
        this.version = version;
        this.confidence = confidence;
        this.evidence = evidence;
    }
}
