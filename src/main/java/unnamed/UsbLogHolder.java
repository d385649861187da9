package unnamed;

/** Where the USB link's log lines go besides logcat. */
public final class UsbLogHolder {
    public final DebugLog sink;

    public UsbLogHolder(DebugLog sink) {
        this.sink = sink;
    }
}
