package unnamed;

/** The shared unit policies; kind picks one (1 and 2 are made once, in VehicleDisplayHelper). */
public final class UnitPolicy {
    public final int kind;

    public UnitPolicy(int kind) {
        this.kind = kind;
    }
}
