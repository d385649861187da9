package unnamed;

import android.view.KeyEvent;

/**
 * Keys of the text-field key bindings, in the packed form keys are compared in: the Android
 * key code in the upper 32 bits.
 */
public final class KeyCodes {
    public static final long LEFT = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long UP = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long CENTER = key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long PAGE_UP = key(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = key(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long HOME = key(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long END = key(KeyEvent.KEYCODE_MOVE_END);
    public static final long ENTER = key(KeyEvent.KEYCODE_ENTER);
    public static final long ENTER_ALT = key(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long BACKSPACE = key(KeyEvent.KEYCODE_DEL);
    /** Ctrl+H deletes the previous character, like Backspace. */
    public static final long BACKSPACE_ALT = key(KeyEvent.KEYCODE_H);
    public static final long DELETE = key(KeyEvent.KEYCODE_FORWARD_DEL);
    /** Ctrl+Backslash clears the selection. */
    public static final long ESCAPE = key(KeyEvent.KEYCODE_BACKSLASH);
    public static final long TAB = key(KeyEvent.KEYCODE_TAB);
    public static final long COPY_A = key(KeyEvent.KEYCODE_C);
    /** Ctrl+Insert copies and Shift+Insert pastes. */
    public static final long COPY_B = key(KeyEvent.KEYCODE_INSERT);
    public static final long COPY_C = key(KeyEvent.KEYCODE_COPY);
    public static final long PASTE_A = key(KeyEvent.KEYCODE_V);
    /** The dedicated Paste key. */
    public static final long TAB_GATE = key(KeyEvent.KEYCODE_PASTE);
    public static final long CUT_A = key(KeyEvent.KEYCODE_X);
    public static final long CUT_B = key(KeyEvent.KEYCODE_CUT);
    public static final long SELECT_ALL = key(KeyEvent.KEYCODE_A);
    public static final long REDO_A = key(KeyEvent.KEYCODE_Y);
    public static final long UNDO = key(KeyEvent.KEYCODE_Z);

    private KeyCodes() {
    }

    private static long key(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
