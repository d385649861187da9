package unnamed;

/** A media codec's description; a is its name. */
public final class aa2 {
    public final String a;

    public aa2(String name) {
        this.a = name;
    }
}
