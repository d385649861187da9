/*
 * Class-load initializer creating shared static instances: holders around the MIN functions, a
 * ReflectiveProvider(8) registered with Key2, and a Dispatcher over ReflectiveProvider(16).
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ValueHolder primaryValue;
    public static final ValueBox secondaryValue;
    public static final Dispatcher tertiaryValue;

    static {
        primaryValue = new ValueHolder(MinIntFunction2.MIN);
        secondaryValue = new ValueBox(MinIntFunction.MIN);
        Key2.register(new ReflectiveProvider(8));
        ReflectiveProvider provider = new ReflectiveProvider(16);
        tertiaryValue = new Dispatcher(1, provider);
    }
}
