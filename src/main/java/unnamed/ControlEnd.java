package unnamed;

/** Connection stage: The control window ended. */
public final class ControlEnd extends HotspotBase {
    public static final ControlEnd INSTANCE = new ControlEnd();

    private ControlEnd() {
        super();
    }

    @Override
    public final String toString() {
        return "ControlEnd";
    }
}
