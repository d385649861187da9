package unnamed;

/** An accessory event for the phone; its name is what goes out on the AirPlay event channel. */
public final class AccessoryEvent {
    public final String name;

    public AccessoryEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
