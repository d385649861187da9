package unnamed;

/** Prints a pointer type: 1 touch, 2 mouse, 3 stylus, 4 eraser, anything else unknown. */
public final class PointerTypeFormat {

    public static String format(int type) {
        switch (type) {
            case 1:
                return "Touch";
            case 2:
                return "Mouse";
            case 3:
                return "Stylus";
            case 4:
                return "Eraser";
            default:
                return "Unknown";
        }
    }

    private PointerTypeFormat() {
    }
}
