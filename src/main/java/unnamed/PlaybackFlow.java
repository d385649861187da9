package unnamed;

/**
 * Plays the three queues the read threads fill (music, prompts, voice): one thread per queue
 * takes its entries in order and hands them to the arbitration module. A queue's thread ends on
 * state 16, the broken connection.
 */
public abstract class PlaybackFlow {
    public static final String TAG = "Audio-PlaybackFlow";
    public ArbitrationModule arbitration;
    public AudioOutput musicQueue;
    public AudioOutput ttsQueue;
    public AudioOutput vrQueue;

    /** Whether this flow plays the stream at all. */
    public abstract boolean plays(int stream);

    public final void setTrackStateQueue(AudioOutput queue) {
        this.musicQueue = queue;
    }

    public final void setSinkStateQueue(AudioOutput queue) {
        this.ttsQueue = queue;
    }

    public final void setTrackSinkQueue(AudioOutput queue) {
        this.vrQueue = queue;
    }

    public final void start() {
        startStream(ArbitrationModule.MUSIC, this.musicQueue, "PlaybackFlow-music");
        startStream(ArbitrationModule.TTS, this.ttsQueue, "PlaybackFlow-tts");
        startStream(ArbitrationModule.VR, this.vrQueue, "PlaybackFlow-vr");
    }

    private void startStream(int stream, AudioOutput queue, String name) {
        if (queue == null || !plays(stream)) {
            return;
        }
        Thread thread = new Thread(() -> run(stream, queue), name);
        thread.setDaemon(true);
        thread.start();
    }

    private void run(int stream, AudioOutput queue) {
        ArbitrationModule arbitration = this.arbitration;
        try {
            while (true) {
                Object[] entry = queue.queue.take();
                int kind = (Integer) entry[0];
                if (kind == AudioOutput.KIND_PCM) {
                    arbitration.play(stream, queue, (byte[]) entry[1], (Integer) entry[3]);
                } else if (kind == AudioOutput.KIND_FORMAT) {
                    arbitration.start(stream, (Integer) entry[2], (Integer) entry[3], (Integer) entry[4]);
                } else {
                    // Any state is the end of what the stream had to say.
                    arbitration.end(stream);
                    if ((Integer) entry[2] == 16) {
                        Logger2.debug(TAG, "connection broken, stream " + stream + " ends");
                        return;
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
