package unnamed;

/** The values a location component reports; the component lists the first two. */
public final class SatelliteFix {
    public final int[] values;

    public SatelliteFix(int[] values) {
        this.values = values;
    }
}
