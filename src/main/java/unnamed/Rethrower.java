package unnamed;

/** Throws a checked exception where it cannot be declared. */
public final class Rethrower {
    private Rethrower() {
    }

    public static void rethrow(Throwable throwable) {
        Rethrower.<RuntimeException>throwAs(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
