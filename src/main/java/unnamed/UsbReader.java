package unnamed;

import android.hardware.usb.UsbRequest;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/** Reads a USB endpoint through queued requests: requests keeps those handed to the device. */
public final class UsbReader {
    public final Requests requests = new Requests();

    /** The requests queued on the endpoint, in the order they were queued. */
    public static final class Requests {
        public final ArrayDeque<UsbRequest> queued = new ArrayDeque<>();

        /** Queues request to fill buffer; true when the device took it. */
        public final synchronized Object submit(UsbRequest request, ByteBuffer buffer) {
            boolean taken = request.queue(buffer);
            if (taken) {
                this.queued.add(request);
            }
            return taken;
        }
    }
}
