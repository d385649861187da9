package unnamed;

/** The text of a function reference when reflection is not available. */
public final class CallableRenderer {

    public static String render(MethodReference reference) {
        return "function " + reference.methodName + " (Kotlin reflection is not available)";
    }

    private CallableRenderer() {
    }
}
