/*
 * Drives the AudioTrack held by an AudioOutput from integer commands and feeds it PCM bytes.
 * handleCommand maps each command through AudioFormatUtils.commandIndex and then starts, pauses,
 * resumes, stops, restarts or reconfigures the track. writeAudio pushes data only while the track
 * is playing. trackLock guards the track in writeAudio, configure, pauseTrack and the stop
 * branches, and stateLock guards the state number. The last format given with command index 1 is
 * kept so that index 6 can rebuild the track with it.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioTrack;

public final class AudioPlayer implements AudioChannel {
    public static final String TAG = "Audio-".concat(AudioPlayer.class.getSimpleName());

    public Object trackLock;
    public AudioOutput output;

    public Object stateLock;
    /**
     * Becomes 1 after a play-format command, 2 after command index 7, and 4 when index 6 runs with
     * no earlier play request while the state is 2.
     */
    public int state;

    public SessionState dispatcher;

    public int sampleRate;
    public int channelConfig;
    public int encoding;
    /**
     * Copies of the format from the most recent index 1 command, reused by index 6 to recreate the
     * track.
     */
    public int lastSampleRate;
    public int lastChannelConfig;
    public int lastEncoding;
    public boolean playRequested;

    @Override
    public final void writeAudio(byte[] buffer, int length) {
        // Holding trackLock during the write keeps the stop branches from releasing the track
        // mid-write; data arriving with no track, or with a track that is not playing, is silently
        // dropped.
        synchronized (trackLock) {
            AudioOutput out = output;

            if (out.track == null) return;
            if (out.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;

            out.track.write(buffer, 0, length);
        }
    }

    @Override
    public void fillBuffer(byte[] data, int length) {
        // does nothing
    }

    /**
     * @return 0
     * */
    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public void drainBuffer(byte[] data, int maxBytes) {
        // does nothing
    }

    /**
     * @return 0
     * */
    @Override
    public int getAvailableBytes() {
        return 0;
    }

    /**
     * @return current player state
     * */
    @Override
    public int getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    @Override
    public void flush() {
        // does nothing
    }

    @Override
    public void handleCommand(int cmd, int param1, int param2, int param3) {
        // The dispatcher sees every raw command, including ones whose index matches no case below.
        dispatcher.onCommand(cmd);
        switch (AudioFormatUtils.commandIndex(cmd)) {
            case 1: {
                this.sampleRate = param1;
                this.channelConfig = param2;
                this.encoding = param3;
                playRequested = true;
                lastSampleRate = param1;
                lastChannelConfig = param2;
                lastEncoding = param3;

                // In state 2 the format is only recorded, not applied, so a later index 6 can
                // restore it.
                if (getState() != 2) {
                    configure(sampleRate, channelConfig, encoding, 1);
                    setState(1);
                }
            } break;
            case 2: {
                if (getState() == 1) {
                    pauseTrack();
                }
            } break;
            case 3: {
                AudioOutput out = output;

                // AudioTrack.flush only acts on a paused or stopped track, so the track is paused
                // before flushing stale data and restarting.
                if (out.track != null
                        && out.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {

                    try {
                        out.track.pause();
                        out.track.flush();
                        out.track.play();

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                }

                // Focus is requested even when there is no track or resuming failed; the result is
                // only logged.
                if (out.audioManager.requestAudioFocus(
                        out.focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Logger2.debug(AudioOutput.TAG, "audio track get successfully!");
                } else {
                    Logger2.debug(AudioOutput.TAG, "audio track get failed!");
                }
            } break;
            case 0: {
                if (getState() == 1) {
                    pauseTrack();
                }
                // The state is left unchanged here, so after a stop the state can still read 1 or
                // 2.
                synchronized (trackLock) {
                    AudioOutput out = output;

                    // This break leaves the switch and releases the lock.
                    if (out.track == null) break;

                    try {
                        out.track.stop();
                        out.track.release();
                        // If stop or release throws, the reference is kept and later calls still
                        // see the old track.
                        out.track = null;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                }
            } break;
            case 14: {
                Logger2.debug(TAG, "command: PHONE_STOP");
            } break;
            case 6: {
                // The track is torn down whatever the state, then rebuilt with the last play
                // format if any index 1 command has been seen.
                synchronized (trackLock) {
                    AudioOutput out = output;

                    if (out.track != null) {
                        try {
                            out.track.stop();
                            out.track.release();
                            out.track = null;

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                if (playRequested) {
                    sampleRate = lastSampleRate;
                    channelConfig = lastChannelConfig;
                    encoding = lastEncoding;

                    configure(sampleRate, channelConfig, encoding, 1);
                    setState(1);
                } else if (getState() == 2) {
                    setState(4);
                }
            } break;
            case 7: {
                // Setting state 2 makes later index 1 commands record their format without
                // reconfiguring.
                configure(param1, param2, param3, 2);
                setState(2);
            } break;
        }
    }

    public void configure(int sampleRate, int channelConfig, int encoding, int state) {
        // setup runs under trackLock so it cannot race writeAudio or the stop branches.
        synchronized (trackLock) {
            output.setup(sampleRate, channelConfig, encoding, state);
        }
    }

    public void pauseTrack() {
        synchronized (trackLock) {
            AudioOutput out = output;

            if (out.track == null) {
                return;
            }
            // if audio track is not playing, do nothing.
            if (out.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                return;
            }

            try {
                out.track.pause();

            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setState(int state) {
        synchronized (stateLock) {
            this.state = state;
        }
    }
}
