package unnamed;

/**
 * A value given to a composition local for a subtree: the local, the value (explicitNull when
 * null was given on purpose), the policy that decides changes (null for the default one) and
 * whether the value may change later (isDynamic).
 */
public final class ItemKey {
    public final ValueStateMapper local;
    public final Object value;
    public final boolean explicitNull;
    public final StateObject policy;
    public final boolean isDynamic;

    public ItemKey(ValueStateMapper local, Object value, boolean explicitNull, StateObject policy, boolean isDynamic) {
        this.local = local;
        this.value = value;
        this.explicitNull = explicitNull;
        this.policy = policy;
        this.isDynamic = isDynamic;
    }

    public Object effectiveValue() {
        return value;
    }
}
