package unnamed;

/** Hands the music channel's commands (init, pause, resume, stop...) to the player. */
public final class MediaFrameHandler {
    public final AudioChannel channel;

    public MediaFrameHandler(AudioChannel channel) {
        this.channel = channel;
    }

    /** A music command with its three parameters (for init: sample rate, channels, format). */
    public final void notify(int command, int param1, int param2, int param3) {
        this.channel.handleCommand(command, param1, param2, param3);
    }

    /** The music connection broke: the player stops as on a stop command. */
    public final void fail() {
        this.channel.handleCommand(1, 0, 0, 0);
    }
}
