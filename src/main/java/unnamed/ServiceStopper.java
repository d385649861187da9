/*
 * Runnable that stops one of two services through the given AndroidRuntimeService, chosen by mode.
 */
package unnamed;

import android.content.Intent;

import com.baidu.carlifevehicle.connect.ConnectService;
import com.baidu.carlifevehicle.service.RecordService;
import com.ralbetia.app.AndroidRuntimeService;

public final class ServiceStopper implements Runnable {
    public final int mode;
    public final AndroidRuntimeService service;

    public ServiceStopper(AndroidRuntimeService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        // Mode 0 stops ConnectService. Any other value, such as 1 or -1, stops RecordService.
        switch (this.mode) {
            case 0:
                AndroidRuntimeService service0 = this.service;
                service0.stopService(new Intent(service0, ConnectService.class));
                return;
            default:
                AndroidRuntimeService service = this.service;
                service.stopService(new Intent(service, RecordService.class));
        }
    }
}
