package unnamed;

/** A request queued for the phone; its name is what goes out on the AirPlay event channel. */
public final class Request {
    public final String name;

    public Request(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
