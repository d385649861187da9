package unnamed;

/** Holds a mode value; built during class initialisation so its class is loaded early. */
public final class ModeHolder {
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
