package unnamed;

/** A named float property of some object; onValue receives the property's new value for target. */
public abstract class ValueCallback {
    public final String name;

    public ValueCallback(String name) {
        this.name = name;
    }

    public abstract void onValue(Object target, Float value);
}
