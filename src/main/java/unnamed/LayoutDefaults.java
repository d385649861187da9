package unnamed;

/** Layout start values: constraints that allow any size. */
public final class LayoutDefaults {
    public static final long CONSTRAINTS = PackedConstraints.create(0, PackedConstraints.INFINITY, 0, PackedConstraints.INFINITY);
}
