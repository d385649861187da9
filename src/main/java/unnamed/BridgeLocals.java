package unnamed;

/** The local that hands the text toolbar bridge (an ActionModeStarter) to the content below it; null where none is provided. */
public final class BridgeLocals {
    public static final Dispatcher LOCAL_BRIDGE = new Dispatcher(0, () -> null);

    private BridgeLocals() {
    }
}
