package unnamed;

/** Where the microphone uplink failed: reading from the AudioRecord, or the capture loop itself. */
public enum MicrophoneError {
    READ,
    CAPTURE
}
