package unnamed;

import java.util.Objects;

/** Support of the journaled device commands. */
public final class Helpers {

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * The device functions the journaled commands change. This build has no vehicle framework
     * that provides them, so loading fails and the commands report UNSUPPORTED.
     */
    public static ComposableFunctions loadFunctions() {
        throw new UnsupportedOperationException("device functions are not available");
    }

    private Helpers() {
    }
}
