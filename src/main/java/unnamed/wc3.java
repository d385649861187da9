package unnamed;

/** Semantics keys of text selection: a, the key of a selection handle's SelectionHandleInfo. */
public final class wc3 {
    public static final String a = "SelectionHandleInfo";

    private wc3() {
    }
}
