package unnamed;

/** The scroll-into-view behaviour of devices other than TVs: the item is scrolled just into view. */
public final class Defaults {
    public static final Defaults EMPTY_SNAPSHOT = new Defaults();

    private Defaults() {
    }
}
