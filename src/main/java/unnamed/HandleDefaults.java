/*
 * Holds shared defaults built once in a static initializer: a default spec, and a pair of
 * selection colors in which the second is the first at 40% alpha.
 */
package unnamed;

public abstract class HandleDefaults {
    public static final Dispatcher defaultSpec;
    public static final SelectionColors selectionColors;

    static {
        LoaderFactory loaderFactory = new LoaderFactory(9);
        defaultSpec = new Dispatcher(0, loaderFactory);
        long color = Bits.colorOf(4282550004L);
        selectionColors = new SelectionColors(color, Color2.withAlpha(color, 0.4f));
    }
}
