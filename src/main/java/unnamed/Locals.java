package unnamed;

/** Reads provided values from a scope. */
public final class Locals {
    public static Object read(LocalScope scope, LocalKey key) {
        return scope.readLocal(key);
    }
}
