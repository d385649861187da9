package unnamed;

/**
 * Layout pass state of a list view: the step (1 start, 2 layout, 4 animations), the item count
 * and the pre-layout flags.
 */
public final class RecyclerState {
    public int step = 1;
    public int itemCount;
    public boolean inPreLayout;
    public boolean trackOldChangeHolders;
    public boolean structureChanged;
}
