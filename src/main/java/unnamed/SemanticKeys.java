package unnamed;

/** Keys of semantics actions. */
public final class SemanticKeys {
    /** Replaces the node's text; an ActionEntry. */
    public static final String textKey = "SetTextAction";

    private SemanticKeys() {
    }
}
