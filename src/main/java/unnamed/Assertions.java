package unnamed;

/** The shared text transformations; kind picks one (6, 7 and 19 are made once, in VehicleDisplayHelper). */
public final class Assertions {
    public final int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }
}
