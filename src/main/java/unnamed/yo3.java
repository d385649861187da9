package unnamed;

/** Parses subtitle samples: e(data, offset, length) gives the cues of one sample. */
public interface yo3 {
    qo3 e(byte[] data, int offset, int length);

    /** Forgets state carried between samples (after a seek). */
    void reset();
}
