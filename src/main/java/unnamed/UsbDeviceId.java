/*
 * Value type for a USB vendor and product id pair with equality on both fields, so it can serve as
 * a map key.
 */
package unnamed;

public final class UsbDeviceId {
    public final int vendorId;
    public final int productId;

    public UsbDeviceId(int vendorId, int productId) {
        this.vendorId = vendorId;
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsbDeviceId)) {
            return false;
        }
        UsbDeviceId usbDeviceId = (UsbDeviceId) obj;
        return this.vendorId == usbDeviceId.vendorId && this.productId == usbDeviceId.productId;
    }

    @Override
    public final int hashCode() {
        // Hash is vendorId * 31 + productId, e.g. vendor 1 and product 2 give 33.
        return Integer.hashCode(this.productId) + (Integer.hashCode(this.vendorId) * 31);
    }

    @Override
    public final String toString() {
        return EmojiSourceFactory.buildString("UsbDeviceId(vendorId=", this.vendorId, ", productId=", this.productId, ")");
    }
}
