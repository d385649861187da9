package unnamed;

/** The provided indication: a clickable reads its IndicationFactory here. */
public final class IndicationLocals {
    public static final LocalKey localIndication = new LocalKey("indication");

    private IndicationLocals() {
    }
}
