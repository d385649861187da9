package unnamed;

import java.util.LinkedHashSet;

/**
 * The key presses being used for wheel stepping, until their ACTION_UP. kind is the value its
 * maker passed.
 */
public final class HeldKeySet {
    public final int kind;
    public final LinkedHashSet keys = new LinkedHashSet();

    public HeldKeySet(int kind) {
        this.kind = kind;
    }
}
