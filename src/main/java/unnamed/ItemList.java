package unnamed;

import java.util.ArrayList;

/**
 * A growable list of layers waiting to be drawn.
 */
public final class ItemList extends ArrayList {
}
