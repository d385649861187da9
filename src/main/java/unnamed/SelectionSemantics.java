package unnamed;

/** Semantics keys of text selection: a, the key of a selection handle's SelectionHandleInfo. */
public final class SelectionSemantics {
    public static final String a = "SelectionHandleInfo";

    private SelectionSemantics() {
    }
}
