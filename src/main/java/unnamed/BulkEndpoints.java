/*
 * Immutable value pairing a USB interface with an input and an output endpoint, compared and
 * hashed by all three fields.
 */
package unnamed;

import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public final class BulkEndpoints {
    public final UsbEndpoint input;
    public final UsbEndpoint output;
    public final UsbInterface usbInterface;

    public BulkEndpoints(UsbInterface usbInterface, UsbEndpoint input, UsbEndpoint output) {
        this.usbInterface = usbInterface;
        this.input = input;
        this.output = output;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkEndpoints)) {
            return false;
        }
        BulkEndpoints bulkEndpoints = (BulkEndpoints) obj;
        // Each field's equals is called directly, so a null field throws NullPointerException
        // instead of comparing.
        return this.usbInterface.equals(bulkEndpoints.usbInterface) && this.input.equals(bulkEndpoints.input) && this.output.equals(bulkEndpoints.output);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with multiplier 31: for field hashes i, a and b the result is (i*31
        // + a)*31 + b, so swapping input and output usually changes the hash.
        return (((this.usbInterface.hashCode() * 31) + this.input.hashCode()) * 31) + this.output.hashCode();
    }

    @Override
    public final String toString() {
        return "BulkEndpoints(usbInterface=" + this.usbInterface + ", input=" + this.input + ", output=" + this.output + ')';
    }
}
