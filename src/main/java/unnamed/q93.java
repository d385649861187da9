package unnamed;

/** A dispatcher told apart by kind; Defaults4 builds kinds 5 and 6 and only holds them. */
public final class q93 {
    public final int kind;

    public q93(int kind) {
        this.kind = kind;
    }
}
