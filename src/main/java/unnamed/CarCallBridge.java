package unnamed;

/** The car's instrument as the call display writes to it: its feature setter. */
public final class CarCallBridge {
    public final BydFeatureSetter setter;

    public CarCallBridge(BydFeatureSetter setter) {
        this.setter = setter;
    }
}
