package unnamed;

/**
 * How two values of one accessibility property merge into the parent's. DEFAULT keeps the
 * parent's value when it has one, else takes the child's.
 */
public final class MergePolicies {
    public static final MergePolicies DEFAULT = new MergePolicies();

    public final Object merge(Object parentValue, Object childValue) {
        return parentValue == null ? childValue : parentValue;
    }
}
