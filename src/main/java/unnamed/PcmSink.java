package unnamed;

/** Plays what the audio pumps take from the phone: AMP data, PCM data and stream commands. */
public interface PcmSink {
    void writeAmp(byte[] data, int length);

    void writePcm(byte[] data, int length);

    /** A stream command: 8 TTS format, 10 VR format (with the PCM format), others without a format. */
    void onCommand(int type, int sampleRate, int channels, int bitsPerSample);
}
