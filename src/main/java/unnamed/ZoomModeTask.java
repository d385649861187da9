package unnamed;

import android.widget.Toast;

import com.evvelin.xcertplay.WheelKeyService;
import com.ralbetia.app.R;

/**
 * Wheel zoom tasks run on the service's handler. Kind 3 shows on the head unit whether the zoom
 * keys now zoom the map or change the volume.
 */
public final class ZoomModeTask implements Runnable {
    public final int kind;
    public final WheelKeyService service;
    public final boolean enabled;

    public ZoomModeTask(int kind, WheelKeyService service, boolean enabled) {
        this.kind = kind;
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                WheelKeyService service = this.service;
                if (WheelKeyService.activeService != service) return;
                String note = service.getString(this.enabled ? R.string.wheel_zoom_note_zoom : R.string.wheel_zoom_note_volume);
                Toast.makeText(service, note, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
