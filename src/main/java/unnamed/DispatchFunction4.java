package unnamed;

import java.util.function.Function;

/**
 * Adapts a UnaryCall to Function; every arity value, including 0 and 1, ends up calling the
 * provider with the same argument.
 */
public final class DispatchFunction4 implements Function {
    public final int $arity;
    public final UnaryCall $provider;

    public DispatchFunction4(int arity, UnaryCall function1) {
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
