package unnamed;

// Parses one caption file and hands its cues to outputPeriodMs, as output asks.
public interface CaptionParser {
    void parseWebVtt(byte[] data, int startOffset, int length, CueOutputOptions output, ValueProvider2 outputPeriodMs);
}
