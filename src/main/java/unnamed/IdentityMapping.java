package unnamed;

/** The offset mapping of an unchanged text: every offset maps to itself. */
public final class IdentityMapping {
    public static final IdentityMapping INSTANCE = new IdentityMapping();

    private IdentityMapping() {
    }
}
