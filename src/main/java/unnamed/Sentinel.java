package unnamed;

/** A marker object, equal only to itself. */
public final class Sentinel {
    @Override
    public String toString() {
        return "Sentinel";
    }
}
