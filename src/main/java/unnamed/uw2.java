package unnamed;

import android.widget.PopupWindow;

/**
 * The track list of the player controls' settings window: d is the list's kind (0 audio), and
 * both c and e are the controls it belongs to. Choosing an audio track shows its name in the
 * settings list's row 1.
 */
public final class uw2 {
    public final int d;
    public final Controls c;
    public final Controls e;

    public uw2(Controls controls, int d) {
        this.c = controls;
        this.e = controls;
        this.d = d;
    }

    /** The player controls: their settings list (t) and the window it shows in (y). */
    public static final class Controls {
        public final Settings t;
        public final PopupWindow y;

        public Controls(Settings t, PopupWindow y) {
            this.t = t;
            this.y = y;
        }
    }

    /** The settings list: the text under each row's title (c). */
    public static final class Settings {
        public final String[] c;

        public Settings(String[] c) {
            this.c = c;
        }
    }
}
