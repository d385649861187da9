package unnamed;

/**
 * The reader a transport stream keeps for a PID that carries sections (a program map table): it
 * holds the payload reader's state (the stream and the PID).
 */
public final class SectionReader {
    public final SelectorState payloadReader;

    public SectionReader(SelectorState payloadReader) {
        this.payloadReader = payloadReader;
    }
}
