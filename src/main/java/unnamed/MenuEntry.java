package unnamed;

/** One component of a text context menu: an action, a classified action or a separator. key tells components apart. */
public abstract class MenuEntry {
    public final Object key;

    protected MenuEntry(Object key) {
        this.key = key;
    }
}
