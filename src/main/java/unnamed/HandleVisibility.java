package unnamed;

/** Whether a text field's selection handle stands in the part of the field that can be seen. */
public final class HandleVisibility {
    private HandleVisibility() {
    }

    /**
     * True when the start (or end) handle's position lies in the field's visible bounds (its
     * bounds clipped by its ancestors), edges included; false while the field has no attached
     * coordinates.
     */
    public static boolean isShown(TextStyleSource manager, boolean isStartHandle) {
        PlayerStateHolder state = manager.state;
        MediaSession2 coordinates = state != null ? state.coordinates() : null;
        if (coordinates == null) {
            return false;
        }
        MediaSession2 root = coordinates;
        for (MediaSession2 parent = coordinates.getParentCoordinates(); parent != null; parent = parent.getParentCoordinates()) {
            root = parent;
        }
        TextBounds clipped = root.localBoundingBoxOf(coordinates, true);
        long topLeft = coordinates.localPositionOf(root, pack(clipped.left, clipped.top));
        long bottomRight = coordinates.localPositionOf(root, pack(clipped.right, clipped.bottom));
        long position = manager.handlePosition(isStartHandle);
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        return x >= Float.intBitsToFloat((int) (topLeft >> 32)) && x <= Float.intBitsToFloat((int) (bottomRight >> 32))
                && y >= Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)) && y <= Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL));
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
