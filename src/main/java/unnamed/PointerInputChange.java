/*
 * Snapshot of one pointer's change: current and previous time, position and press state, pressure,
 * type, scroll delta and optional historical samples, plus consumption flags. A change can point
 * to an original. consume and isConsumed then act on the end of that chain, so copies and their
 * source share one consumed state. The second constructor adds historical samples and always
 * starts unconsumed.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputChange {
    public final long pointerId;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Both consumption flags start from the constructor's isInitiallyConsumed argument.
     */
    public boolean downConsumed;
    public boolean moveConsumed;
    /**
     * When set, consumption state lives in this original change and not in this object's own
     * flags.
     */
    public PointerInputChange original;
    public final int type;
    public final long scrollDelta;
    public ArrayList historical;
    public long historicalUptime;

    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        // The first constructor leaves historical null and historicalUptime at 0.
        this.historicalUptime = 0;
        this.downConsumed = isInitiallyConsumed;
        this.moveConsumed = isInitiallyConsumed;
    }

    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, long historicalUptime) {
        this(pointerId, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);
        this.historical = historical;
        this.historicalUptime = historicalUptime;
    }

    /**
     * Marks both flags on the root of the original chain. For example, if B has original A, then
     * B.consume() sets A's flags, B's own flags stay unchanged, and B.isConsumed() becomes true
     * through A.
     */
    public final void consume() {
        PointerInputChange change = this.original;
        if (change == null) {
            this.downConsumed = true;
            this.moveConsumed = true;
        } else if (change != null) {
            change.consume();
        }
    }

    public final boolean isConsumed() {
        PointerInputChange change = this.original;
        if (change != null) {
            return change.isConsumed();
        }
        // Either flag being set counts as consumed.
        return this.downConsumed || this.moveConsumed;
    }

    @Override
    public final String toString() {

        StringBuilder toString = new StringBuilder();

        toString.append("PointerInputChange(id=");

        toString.append(PointerIdFormat.format(this.pointerId));

        toString.append(", uptimeMillis=");

        toString.append(this.uptimeMillis);

        toString.append(", position=");

        toString.append(OffsetFormat.format(this.position));

        toString.append(", pressed=");

        toString.append(this.pressed);

        toString.append(", pressure=");

        toString.append(this.pressure);

        toString.append(", previousUptimeMillis=");

        toString.append(this.previousUptimeMillis);

        toString.append(", previousPosition=");

        toString.append(OffsetFormat.format(this.previousPosition));

        toString.append(", previousPressed=");

        toString.append(this.previousPressed);

        toString.append(", isConsumed=");

        toString.append(isConsumed());

        toString.append(", type=");

        toString.append(PointerTypeFormat.format(this.type));

        toString.append(", historical=");

        Object historical = this.historical;
        // A null historical list is printed as EmptyLists.EMPTY, so the text looks the same
        // whether or not samples were ever attached.
        toString.append(historical == null ? EmptyLists.EMPTY : historical);
        toString.append(',');

        // Written after a bare ',' with no space, giving text such as
        // "historical=[],scrollDelta=...".
        toString.append("scrollDelta=");
        toString.append(OffsetFormat.format(this.scrollDelta));
        toString.append(')');
        return toString.toString();
    }
}
