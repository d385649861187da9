/*
 * Extends FrameFlows with a TriState target and an active flag.
 */
package unnamed;

public final class ExtendedState extends FrameFlows {
    public TriState target;
    public boolean active;
}
