/*
 * An immutable value grouping a connection, a session sink, width, height and a display. equals
 * compares all five fields, and hashCode mixes the same five, so the two stay consistent.
 */
package unnamed;

public final class Snapshot3 {
    public final Connection2 controller;
    public final SessionManager sink;
    public final int width;
    public final int height;
    public final CarPlaySessionDisplay display;

    public Snapshot3(Connection2 controller, SessionManager sink, int width, int height, CarPlaySessionDisplay display) {
        // getClass throws NullPointerException on a null controller, sink or display, so none of
        // these can be null.
        controller.getClass();
        sink.getClass();
        display.getClass();
        this.controller = controller;
        this.sink = sink;
        this.width = width;
        this.height = height;
        this.display = display;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Snapshot3)) {
            return false;
        }
        Snapshot3 snapshot = (Snapshot3) o;
        return ObjectEquality.areEqual(this.controller, snapshot.controller) && ObjectEquality.areEqual(this.sink, snapshot.sink) && this.width == snapshot.width && this.height == snapshot.height && ObjectEquality.areEqual(this.display, snapshot.display);
    }

    @Override
    public final int hashCode() {
        // The mixing runs in field order: controller, sink, width, height, and finally display.
        return this.display.hashCode() + HashUtil.mix(this.height, HashUtil.mix(this.width, (this.sink.hashCode() + (this.controller.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Labels the output "Snapshot" and prints every field.
        return "Snapshot(controller=" + this.controller + ", sink=" + this.sink + ", width=" + this.width + ", height=" + this.height + ", display=" + this.display + ")";
    }
}
