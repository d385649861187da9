package unnamed;

/** A named float property of some object; onValue receives the property's new value for target. */
public abstract class ValueCallback {
    public final String name;

    public ValueCallback(String name) {
        this.name = name;
    }

    public abstract void onValue(Object target, Float value);

    /** The property's current value on target. */
    public abstract Object get(Object target);
}
