/*
 * Returns the calling thread's ThreadLocalRandom, so each thread uses its own generator and no new
 * one is created per call.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomFactory extends RandomSource {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        return threadLocalRandomCurrent;
    }
}
