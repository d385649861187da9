package unnamed;

// Stands for "no remembered value" in a slot table.
public final class SlotMarkers {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
}
