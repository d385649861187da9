package unnamed;

import android.widget.Toast;

import com.evvelin.xcertplay.WheelKeyService;

/** Shows on the head unit that the wheel joystick mode was switched on or off. */
public final class JoystickAnnounceTask implements Runnable {
    public final boolean on;
    public final WheelKeyService service;
    public final String message;

    public JoystickAnnounceTask(boolean on, WheelKeyService service, String message) {
        this.on = on;
        this.service = service;
        this.message = message;
    }

    @Override
    public final void run() {
        // Only the instance still connected announces; a stale post after a reconnect is dropped.
        if (WheelKeyService.activeService != this.service) return;
        Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
    }
}
