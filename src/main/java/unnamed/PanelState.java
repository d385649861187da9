package unnamed;

/**
 * The state of one offered view area: its layout mode, whether it is the alternate (docked on
 * the other side) form, the panel it shows and the slot it takes there.
 */
public final class PanelState {
    public final PanelMode mode;
    public final boolean alternate;
    public final Panel panel;
    public final int slot;

    public PanelState(PanelMode mode, boolean alternate, Panel panel, int slot) {
        this.mode = mode;
        this.alternate = alternate;
        this.panel = panel;
        this.slot = slot;
    }
}
