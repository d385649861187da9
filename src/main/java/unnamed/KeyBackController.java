package unnamed;

import android.view.KeyEvent;

/**
 * Sends unbound media keys to the phone as playback commands: next, previous, play, pause and
 * play/pause (also the headset hook).
 */
public final class KeyBackController {
    private static final KeyBackController INSTANCE = new KeyBackController();

    public static KeyBackController getInstance() {
        return INSTANCE;
    }

    /** Sends the command of a media key; false when the key is not a media key. */
    public final boolean handleKey(int keyCode, int scanCode) {
        String command;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                command = "NEXT";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                command = "PREV";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                command = "PLAY";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                command = "PAUSE";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                command = "PLAY_PAUSE";
                break;
            default:
                return false;
        }
        SpatializerController.handleKeyCommand(command);
        return true;
    }

    private KeyBackController() {
    }
}
