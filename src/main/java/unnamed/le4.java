package unnamed;

/** One stored work entry; a is its id, whose hash is the trace cookie of its section. */
public final class le4 {
    public final String a;

    public le4(String a) {
        this.a = a;
    }
}
