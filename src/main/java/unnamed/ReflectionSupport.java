package unnamed;

/**
 * Entry point of reflection on callable references; callers only require [factory] to be set.
 */
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    private ReflectionSupport() {
    }
}
