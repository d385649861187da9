package unnamed;

/** A player of one audio stream: PCM in, commands, and the player's state. */
public interface AudioChannel {
    void writeAudio(byte[] buffer, int length);

    void fillBuffer(byte[] data, int length);

    int getPosition();

    void drainBuffer(byte[] data, int maxBytes);

    int getAvailableBytes();

    int getState();

    void flush();

    void handleCommand(int cmd, int param1, int param2, int param3);
}
