package unnamed;

import java.util.ArrayList;

/** The pointer changes of one pointer event, in the order of its pointers. */
public final class FrameList {
    private final ArrayList<PointerInputChange> changes = new ArrayList<>();

    public final void add(PointerInputChange change) {
        changes.add(change);
    }

    public final int size() {
        return changes.size();
    }

    public final PointerInputChange get(int index) {
        return changes.get(index);
    }
}
