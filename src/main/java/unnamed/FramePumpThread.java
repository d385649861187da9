/*
 * Runs one of three consumer loops for a PumpSession, chosen by mode. Each loop takes
 * FrameMessages from a session queue and forwards them to the session's PcmSink. Each loop sets
 * its own running flag on entry and checks it, along with ServiceState, only between frames, so
 * clearing the flag takes effect after the next frame is taken. The VR loop also clears the TTS
 * queue when VR starts.
 */
package unnamed;

public final class FramePumpThread extends Thread {
    /**
     * Fixed at construction; selects the loop that run() executes.
     */
    public final int mode;
    public final PumpSession session;

    public FramePumpThread(PumpSession session, int i) {
        this.mode = i;
        this.session = session;
    }

    // Mode 0 drains the AMP queue, mode 1 the TTS queue, any other mode the VR queue,
    // until the session flag is cleared, the service stops or a release frame (type 16) arrives.
    @Override
    public final void run() {
        int mode = this.mode;
        PumpSession session = this.session;
        switch (mode) {
            case 0:
                // Set here, so a clear made before the thread starts is overwritten.
                session.ampRunning = true;
                while (session.ampRunning && ServiceState.get().running) {
                    FrameMessage frame = session.ampQueue.take();
                    int type = frame.type;
                    if (type == 16) {
                        AppLog.debug(PumpSession.TAG, "get head type: AMP_PLAYER_RELEASE");
                        break;
                    }
                    // Only type 5 carries AMP audio; any other type except 16 is dropped.
                    if (type == 5) {
                        session.sink.writeAmp(frame.data, frame.length);
                    }
                }
                return;
            case 1:
                {
                    PcmSink sink = session.sink;
                    session.ttsRunning = true;
                    while (session.ttsRunning && ServiceState.get().running) {
                        FrameMessage frame = session.ttsQueue.take();
                        int type = frame.type;
                        if (type == 16) {
                            AppLog.debug(PumpSession.TAG, "get head type: AMP_PLAYER_RELEASE");
                            break;
                        }
                        if (type == 9) {
                            sink.writePcm(frame.data, frame.length);
                            continue;
                        }
                        if (type == 8) {
                            // Type 8 carries the stream format and is forwarded with sample rate,
                            // channels and bits per sample. Any other non-data type reaches the
                            // sink as a bare command with a zero format.
                            sink.onCommand(type, frame.sampleRate, frame.channels, frame.bitsPerSample);
                            AppLog.debug(PumpSession.TAG, "get PCM frame: TTS_INITIAL");
                            continue;
                        }
                        sink.onCommand(type, 0, 0, 0);
                        AppLog.debug(PumpSession.TAG, "get PCM frame: TTS_OTHER_COMMAND");
                    }
                    return;
                }
            default:
                {
                    PcmSink sink = session.sink;
                    session.vrRunning = true;
                    while (session.vrRunning && ServiceState.get().running) {
                        FrameMessage frame = session.vrQueue.take();
                        // Kept on the session so the VR start format is read from it below.
                        session.currentVrFrame = frame;
                        int type = frame.type;
                        if (type == 16) {
                            AppLog.debug(PumpSession.TAG, "get head type: AMP_PLAYER_RELEASE");
                            break;
                        }
                        if (type == 9) {
                            sink.writePcm(frame.data, frame.length);
                            continue;
                        }
                        if (type == 8) {
                            // VR start: drop pending TTS frames before announcing the VR format
                            session.ttsQueue.clear();
                            FrameMessage current = session.currentVrFrame;
                            // VR commands are renumbered for the sink: start becomes 10, and every
                            // other non-data type becomes 11.
                            sink.onCommand(10, current.sampleRate, current.channels, current.bitsPerSample);
                            AppLog.debug(PumpSession.TAG, "get PCM frame: VR_INITIAL");
                            continue;
                        }
                        sink.onCommand(11, 0, 0, 0);
                        AppLog.debug(PumpSession.TAG, "get PCM frame: VR_OTHER_COMMAND");
                    }
                    return;
                }
        }
    }
}
