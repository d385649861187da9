package unnamed;

import android.view.KeyEvent;

/**
 * A platform key event as handed to the text input handlers.
 */
public final class KeyEventHolder {
    public final KeyEvent event;

    public KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}
