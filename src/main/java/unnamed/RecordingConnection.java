package unnamed;

/**
 * An input connection as the text input sessions see it: the text field value it last received,
 * whether it is still active, and whether (and under which token) the input method asked it to
 * monitor extracted text. Sessions hold it weakly and push value and selection changes into it.
 */
public final class RecordingConnection {
    public Timeline state;
    public boolean active;
    public boolean monitorExtractedText;
    public int extractedTextToken;
}
