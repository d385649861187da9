/*
 * Logs audio focus changes for the four gain and loss codes, with behavior chosen by a type fixed
 * at construction: type 0 only writes a debug line, and any other type first reports a numeric
 * code to ErrorReporter.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Selects the branch in onAudioFocusChange: 0 is log-only, and every other value also reports.
     */
    public final int type;

    public AudioFocusListener(int type) {
        this.type = type;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes other than these four constants match no inner case and have no effect.
        switch (type) {
            case 0:
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        DebugLog.debug(VoiceCapture.TAG, "VR AUDIOFOCUS_GAIN");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        DebugLog.debug(VoiceCapture.TAG, "VR AUDIOFOCUS_LOSS");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        DebugLog.debug(VoiceCapture.TAG, "VR AUDIOFOCUS_LOSS_TRANSIENT");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        DebugLog.debug(VoiceCapture.TAG, "VR AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                        break;
                }
                break ;
            default:
                // Gain, loss, transient loss and ducking report 3009, 3006, 3007 and 3008
                // respectively, each before its debug line is logged.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        ErrorReporter.report(3009) ;
                        DebugLog.debug(VoiceCaptureSession.TAG, "VR AUDIOFOCUS_GAIN");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        ErrorReporter.report(3006) ;
                        DebugLog.debug(VoiceCaptureSession.TAG, "VR AUDIOFOCUS_LOSS");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        ErrorReporter.report(3007) ;
                        DebugLog.debug(VoiceCaptureSession.TAG, "VR AUDIOFOCUS_LOSS_TRANSIENT");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        ErrorReporter.report(3008) ;
                        DebugLog.debug(VoiceCaptureSession.TAG, "VR AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                        break;
                }
                break ;
        }
    }
}
