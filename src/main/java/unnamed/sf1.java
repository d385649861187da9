package unnamed;

/**
 * A one-argument function. It is also a Function1 and a UnaryFunction, the other two names of the
 * same form, so an sf1 can be handed wherever those are taken.
 */
public interface sf1 extends Function1, UnaryFunction {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
