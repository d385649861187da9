package unnamed;

import java.util.Random;

/** Supplies the Random used for default random numbers. */
public abstract class RandomSource {

    public abstract Random createRandom();

    public final Random random() {
        return createRandom();
    }
}
