package unnamed;

/** A factory by kind; the slot default is kind 19. */
public final class Creator {
    public final int kind;

    public Creator(int kind) {
        this.kind = kind;
    }
}
