package unnamed;

import java.util.Random;

/** A Random per thread, for platforms whose ThreadLocalRandom is not used. */
public final class LegacyCompat extends RandomSource {
    private final ThreadLocal randoms = ThreadLocal.withInitial(Random::new);

    @Override
    public final Random createRandom() {
        return (Random) randoms.get();
    }
}
