package unnamed;

import java.util.function.Function;

/**
 * Adapts a Function1 to Function; every arity value, including 0 and 1, ends up calling the
 * provider with the same argument.
 */
public final class DispatchFunction4 implements Function {
    public final int $arity;
    public final Function1 $provider;

    public DispatchFunction4(int arity, Function1 function1) {
        this.$arity = arity;
        this.$provider = function1;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.$arity) {
            default: {
                return this.$provider.invoke(object);
            }
            case 1: {
                return this.$provider.invoke(object);
            }
            case 0: 
        }
        return this.$provider.invoke(object);
    }
}
