package unnamed;

/** The USB devices a watcher reports: one vendor id, and any product (productId -1) or one product. */
public final class UsbDeviceFilter {
    public final int vendorId;
    public final int productId;

    public UsbDeviceFilter(int vendorId, int productId) {
        this.vendorId = vendorId;
        this.productId = productId;
    }

    public final boolean matches(int vendorId, int productId) {
        return this.vendorId == vendorId && (this.productId == -1 || this.productId == productId);
    }
}
