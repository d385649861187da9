/*
 * Works as a Function whose result depends on mode. Modes 0 and 1 cast the argument to ColorState
 * and return Unit.INSTANCE. Any other mode, including 2 from the no-argument constructor, returns
 * the number of set bits in an Integer argument; for example 0b1011 gives 3.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    public final int mode;

    @Override
    public final Object apply(Object colorState) {
        switch (mode) {
            case 0: {
                final ColorState state = (ColorState) colorState;
                return Unit.INSTANCE;
            }
            case 1: {
                final ColorState state = (ColorState) colorState;
                return Unit.INSTANCE;
            }
            default: {
                final Integer mask = (Integer) colorState;
                return Integer.bitCount(mask);
            }
        }
    }

    public BitCountFunction(int mode, ItemOwner layoutNodeWrapper) {
        this.mode = mode;
    }

    public BitCountFunction() {
        this.mode = 2;
    }
}
