package unnamed;

/**
 * One stream at a time: while a prompt or the voice assistant plays, the music's PCM is dropped.
 * mode is the stream that holds the output, 4 when none does.
 */
public final class ArbitrationModuleSingel extends ArbitrationModule {
    public static final int NONE = 4;
    public int mode;
    public boolean active;

    @Override
    public boolean mayPlay(int stream) {
        synchronized (this.lock) {
            return stream != MUSIC || !this.active;
        }
    }

    @Override
    public void setActive(int stream, boolean active) {
        synchronized (this.lock) {
            if (active) {
                this.mode = stream;
                this.active = true;
            } else if (this.mode == stream) {
                this.mode = NONE;
                this.active = false;
            }
        }
    }

    @Override
    public float musicVolume() {
        return 1.0f;
    }
}
