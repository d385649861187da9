package unnamed;

/** Token returned by a successful try-resume and handed back to complete it. */
public final class l01 {
    public final String name;

    public l01(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "<" + name + ">";
    }
}
