package unnamed;

/**
 * A one-argument function. It is also a Function1 and a UnaryFunction, the other two names of the
 * same form, so a OneArgFunction can be handed wherever those are taken.
 */
public interface OneArgFunction extends Function1, UnaryFunction {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
