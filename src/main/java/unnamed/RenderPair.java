/*
 * Immutable holder pairing a Clock2 with a DispatchHelper2.
 */
package unnamed;

public final class RenderPair {
    public final Clock2 first;
    public final DispatchHelper2 second;

    public RenderPair(Clock2 first, DispatchHelper2 second) {
        this.first = first;
        this.second = second;
    }
}
