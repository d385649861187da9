package unnamed;

/** The focus owner of a window; c is its root focus node, where a focus search ends. */
public final class FocusRoot {
    public final FocusNode c;

    public FocusRoot(FocusNode c) {
        this.c = c;
    }
}
