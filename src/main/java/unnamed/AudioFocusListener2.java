/*
 * Reacts to audio focus changes for a MusicService in one of two roles chosen by mode: 0 handles
 * music playback and any other value handles TTS. In the music role each change is logged with a
 * readable label. Losses unregister the media button receiver and mark the service as not playing.
 * A gain re-registers the receiver, restores full player volume and may signal a resume. A duck
 * lowers the volume by the MEDIA_TTS_SET percentage, and each of these four handled changes sends
 * its own code to ErrorReporter. In the TTS role only the service's TTS playing flag and its TTS
 * focus are updated.
 */
package unnamed;

import android.content.ComponentName;
import android.media.AudioManager;
import android.media.AudioTrack;

public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    /**
     * index becomes mode; 0 selects the music branch and every other value falls to the TTS
     * branch.
     */
    public AudioFocusListener2(MusicService parent, int index) {
        this.mode = index;
        this.parent = parent;
    }

    @Override
    final public void onAudioFocusChange(int change) {
        switch (this.mode) {
        case 0:
            MusicService service = parent;
            ComponentName comp = service.componentName;
            AudioManager audio = service.audioManager;
            // The focus policy's answer decides two things below: whether a transient loss also
            // stops the music, and whether a gain sends a resume notification.
            boolean isPause = service.focusPolicy.shouldPause(change);
            String tag = MusicService.TAG;
            AppLog.debug(tag, "isPause = " + isPause);

            String changeStr;
            switch (change) {
            case -3:
                changeStr = "LOSS_TRANSIENT_CAN_DUCK";
                break;
            case -2:
                changeStr = "LOSS_TRANSIENT";
                break;
            case -1:
                changeStr = "LOSS";
                break;
            case 1:
                changeStr = "GAIN";
                break;
            default:
                // Codes other than the four focus values get a generic label from TextJoin; such
                // codes later reach the early return without any state change.
                changeStr = TextJoin.join(change, "其他(", ")");
            }

            AppLog.error("SndAudit", "[SND] 媒体焦点回调 change=" + changeStr + " isPause=" + isPause);
            if (change != -3) {
                // A transient loss always drops the media buttons and the playing flag, but stops
                // the music only when the policy asked for a pause.
                if (change == -2) {
                    audio.unregisterMediaButtonEventReceiver(comp);
                    service.setPlaying(false);
                    if (isPause) {
                        MusicService.stopMusic();
                    }

                    AppLog.debug(tag, "music AUDIOFOCUS_LOSS_TRANSIENT");
                    ErrorReporter.report(3004);
                    break;
                } else if (change == -1) {
                    audio.unregisterMediaButtonEventReceiver(comp);
                    service.setPlaying(false);
                    MusicService.stopMusic();
                    AppLog.debug(tag, "music AUDIOFOCUS_LOSS");
                    ErrorReporter.report(3003);
                    break;
                } else if (change == 1) {
                    audio.registerMediaButtonEventReceiver(comp);
                    service.setPlaying(true);
                    if (service.player != null) {
                        float volume = AudioTrack.getMaxVolume();
                        service.player.setVolume(volume);
                    }

                    // Resume is signalled when the policy did not pause, or when dragging was set;
                    // dragging is cleared so a later gain does not repeat the signal.
                    if (!isPause || service.dragging) {
                        AppLog.debug(tag, "informMusicResume");
                        MusicService.notifyResume(1);
                        service.dragging = false;
                    }

                    AppLog.debug(tag, "music AUDIOFOCUS_GAIN");
                    ErrorReporter.report(3002);
                    break;
                } else {
                    return;
                }
            } else {
                // Ducking scales the volume by (100 - level) / 100, so level 30 gives 1.0 * 70 /
                // 100 = 0.7; a level of zero or less leaves the volume unchanged.
                if (service.player != null) {
                    Prefs.getInstance();
                    int ttsLevel = Prefs.getInstance().getInt(0, "MEDIA_TTS_SET");
                    if (ttsLevel > 0) {
                        float scale = AudioTrack.getMaxVolume() * (100 - ttsLevel) / 100.0F;
                        service.player.setVolume(scale);
                    }
                }

                ErrorReporter.report(3005);
                return;
            }
        // TTS role: a gain sets the TTS flag and a duck clears it. A transient loss also clears it
        // and gives up TTS focus through the service's ttsListener. A permanent loss is only
        // logged.
        default:
            if (change != -3) {
                if (change != -2) {
                    if (change != -1) {
                        if (change == 1) {
                            parent.setTtsPlaying(true);
                            AppLog.debug(MusicService.TAG, "tts AUDIOFOCUS_GAIN");
                        }
                    } else {
                        AppLog.debug(MusicService.TAG, "tts AUDIOFOCUS_LOSS");
                    }
                } else {
                    parent.setTtsPlaying(false);

                    parent.audioManager.abandonAudioFocus(parent.ttsListener);

                    AppLog.debug(MusicService.TAG, "tts AUDIOFOCUS_LOSS_TRANSIENT");
                }
            } else {
                parent.setTtsPlaying(false);
                AppLog.debug(MusicService.TAG, "tts AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            }
            break;
        }

    }

    /**
     * Back-reference to the service whose receiver, player, volume and flags are changed.
     */
    public final MusicService parent;
    public final int mode;
}
