package unnamed;

/** Tests of one pointer change; a consumed change counts as neither. */
public final class PointerChanges {
    public static boolean changedToUp(PointerInputChange change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    public static boolean changedToDown(PointerInputChange change) {
        return !change.isConsumed() && !change.previousPressed && change.pressed;
    }

    /** The pointer went down with this change, whether or not the change was consumed. */
    public static boolean changedToDownIgnoreConsumed(PointerInputChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * How far the pointer moved with this change (a packed offset); zero for a consumed change
     * unless ignoreConsumed.
     */
    public static long positionChange(PointerInputChange change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return OffsetMath.minus(change.position, change.previousPosition);
    }
}
