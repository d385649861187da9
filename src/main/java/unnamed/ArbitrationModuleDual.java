package unnamed;

/**
 * Two tracks: prompts play over the music, which is ducked meanwhile; while the voice assistant
 * speaks the music is held back.
 */
public final class ArbitrationModuleDual extends ArbitrationModule {
    public boolean musicActive;
    public boolean ttsActive;
    public boolean vrActive;

    @Override
    public boolean mayPlay(int stream) {
        synchronized (this.lock) {
            if (stream == MUSIC) {
                this.musicActive = !this.vrActive;
                return this.musicActive;
            }
            return true;
        }
    }

    @Override
    public void setActive(int stream, boolean active) {
        synchronized (this.lock) {
            if (stream == TTS) {
                this.ttsActive = active;
            } else if (stream == VR) {
                this.vrActive = active;
            }
        }
    }

    @Override
    public float musicVolume() {
        synchronized (this.lock) {
            return this.ttsActive ? 0.3f : 1.0f;
        }
    }
}
