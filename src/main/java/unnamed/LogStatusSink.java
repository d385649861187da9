package unnamed;

/**
 * Where the logcat reader posts its status lines: the log view dialog that shows them.
 */
public final class LogStatusSink {
    public final CastDeviceController controller;

    public LogStatusSink(CastDeviceController controller) {
        this.controller = controller;
    }
}
