/*
 * Runnable that carries out two steps of a USB permission request. Mode 0, built by the
 * constructor that takes the device second, asks UsbStatusManager for a grant, logs the result and
 * posts a mode-1 task to the owner's handler. Mode 1 acts only if the owner is still open and its
 * mode and generation match the captured ones. In that case it clears the tag's pending entry and
 * reports granted or denied based on the USB manager's own permission check.
 */
package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public final class UsbPermissionTask implements Runnable {
    public final int mode;
    public final Connection2 owner;
    public final UsbDevice device;
    public final TransportType session;
    public final int generation;
    public final String tag;

    /**
     * Builds the mode-1 check; note that its argument order differs from the mode-0 constructor.
     */
    public UsbPermissionTask(Connection2 o, TransportType ageToken, int i, String tag, UsbDevice device) {
        this.mode = 1;
        this.owner = o;
        this.session = ageToken;
        this.generation = i;
        this.tag = tag;
        this.device = device;
    }

    public UsbPermissionTask(Connection2 o, UsbDevice device, TransportType ageToken, int i, String tag) {
        this.mode = 0;
        this.owner = o;
        this.device = device;
        this.session = ageToken;
        this.generation = i;
        this.tag = tag;
    }

    @Override
    public void run() {
        Connection2 owner;
        TransportType session;
        int gen;
        String tag;
        UsbDevice device;
        switch (this.mode) {
            case 0 -> {
                // request the grant over ADB, then check the outcome on the owner's handler
                owner = this.owner;
                device = this.device;
                session = this.session;
                gen = this.generation;
                tag = this.tag;
                Object result;
                try {
                    UsbStatusManager manager = UsbStatusManager.INSTANCE;
                    Context context = owner.context;
                    // A null context throws here and, like any other grant failure, ends as an
                    // ERROR result with zero counts.
                    context.getClass();
                    result = manager.grantPermission(context, device);
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                Object obj = result;
                if (Results.exceptionOrNull(obj) != null) {
                    obj = new GrantResult(GrantStatus.ERROR, 0, 0);
                }
                GrantResult grantResult = (GrantResult) obj;
                GrantStatus status = grantResult.status;
                int attached = grantResult.devices;
                int granted = grantResult.granted;
                owner.log("USB permission ADB grant result=" + status + " attached=" + attached + " granted=" + granted);
                // The check is posted whatever the status, since the final answer comes from
                // hasPermission.
                owner.handler.post(new UsbPermissionTask(owner, session, gen, tag, device));
            }
            default -> {
                owner = this.owner;
                session = this.session;
                gen = this.generation;
                tag = this.tag;
                device = this.device;
                // ignore results that belong to a released or superseded session
                if (!owner.closed && owner.mode == session && owner.generation.get() == gen) {
                    // Stale tasks leave pendingPermissions untouched; only a current task removes
                    // its tag.
                    owner.pendingPermissions.remove(tag);
                    if (owner.usbManager().hasPermission(device)) {
                        owner.handleEvent(new UsbPermissionGranted(device));
                    } else {
                        owner.onPermissionResult(device, false);
                    }
                }
            }
        }
    }
}
