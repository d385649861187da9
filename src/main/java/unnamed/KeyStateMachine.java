package unnamed;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides what a wheel key does. A key taken on its first press stays with the machine, in
 * states, until it is released, so its repeats and its release are consumed too. The MODE key
 * switches zoom mode; in zoom mode the ZOOM_IN and ZOOM_OUT keys, and the volume keys, zoom the
 * map. Keys the handler consumes (a key being learnt, Siri, joystick) are taken as well. Any other
 * key is STEP: it goes on to the held-key path or to the system.
 */
public final class KeyStateMachine {
    public final Map states = new HashMap();
    public final Map outcomes = new HashMap();

    public final KeyOutcome handle(ScanKey key, boolean down, boolean first, KeyContext context) {
        if (states.containsKey(key)) {
            if (!down) {
                states.remove(key);
                outcomes.remove(key);
                return KeyOutcome.CONSUMED;
            }
            // Holding a zoom key keeps zooming; other held keys are only consumed.
            KeyOutcome taken = (KeyOutcome) outcomes.get(key);
            return taken == KeyOutcome.ZOOM_IN || taken == KeyOutcome.ZOOM_OUT ? taken : KeyOutcome.CONSUMED;
        }
        if (!down || !first) return KeyOutcome.STEP;
        WheelKeyHandler handler = context.handler;
        if (handler != null && handler.provide() == KeyResult.CONSUME) {
            return take(key, KeyOutcome.CONSUMED);
        }
        if (context.suppressed || !context.zoomAvailable) return KeyOutcome.STEP;
        WheelKeyState state = context.state;
        ButtonSource source = context.source;
        if (source == ButtonSource.MODE) {
            state.active = !state.active;
            return take(key, state.active ? KeyOutcome.ZOOM_MODE_ON : KeyOutcome.ZOOM_MODE_OFF);
        }
        if (!state.active) return KeyOutcome.STEP;
        if (source == ButtonSource.ZOOM_IN || key.keyCode == KeyEvent.KEYCODE_VOLUME_UP) return take(key, KeyOutcome.ZOOM_IN);
        if (source == ButtonSource.ZOOM_OUT || key.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) return take(key, KeyOutcome.ZOOM_OUT);
        return KeyOutcome.STEP;
    }

    private KeyOutcome take(ScanKey key, KeyOutcome outcome) {
        states.put(key, Boolean.TRUE);
        outcomes.put(key, outcome);
        return outcome;
    }
}
