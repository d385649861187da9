/*
 * Chooses among display layouts kept as two parallel lists: panels holds each layout's area and
 * panelStates its mode, alternate flag, slot and panel, both read with the same index. Lookups
 * match a mode and alternate flag against a dock edge and return the first matching index in list
 * order, or null. pickIndexForSize prefers a split-screen layout whose aspect ratio fits the
 * request, findSideIndex looks for a side panel in a given slot, and getPanel swaps a side panel
 * for its full-screen counterpart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SplitLayoutPicker {
    public static final List PRIORITY_ORDER = ListUtils.listOf(new Integer[]{4, 3, 2});
    public final ArrayList panelStates;
    public final ArrayList panels;
    public final boolean sidePanelPresent;
    /**
     * pickIndexForSize and findSideIndex take their dock edge from this entry; volatile so a
     * change from another thread is seen by the next lookup.
     */
    public volatile int selectedIndex;

    public SplitLayoutPicker(ArrayList panels, ArrayList panelStates, int selectedIndex) {
        this.panels = panels;
        this.panelStates = panelStates;
        this.selectedIndex = selectedIndex;
        // True only when some states are alternate and others are not.
        boolean mixed = false;
        if (!panelStates.isEmpty()) {
            int size = panelStates.size();
            boolean anyAlternate = false;
            int index = 0;
            while (index < size) {
                if (((PanelState) panelStates.get(index)).alternate) {
                    anyAlternate = true;
                    break;
                }
                index++;
            }
            // The second scan runs only after an alternate state is found; states [normal,
            // alternate] give true, while all-alternate, all-normal or an empty list give false.
            if (anyAlternate) {
                ArrayList states = this.panelStates;
                if (!states.isEmpty()) {
                    int size2 = states.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        if (!((PanelState) states.get(index2)).alternate) {
                            mixed = true;
                            break;
                        }
                        index2++;
                    }
                }
            }
        }
        this.sidePanelPresent = mixed;
    }

    /**
     * Walks the indices of panels, so panelStates needs at least as many entries; returns the
     * first index whose state has this mode and alternate flag and whose area has this dock edge.
     */
    public final Integer findPanelIndex(PanelMode mode, boolean alternate, Integer dockEdge) {
        Object found;
        ArrayList panels = this.panels;
        Iterator iterator = ListUtils.indices(panels).iterator();
        while (true) {
            if (iterator.hasNext()) {
                found = iterator.next();
                int index = ((Number) found).intValue();
                if (((PanelState) this.panelStates.get(index)).mode == mode && ((PanelState) this.panelStates.get(index)).alternate == alternate && ObjectEquality.areEqual(((AirPlayViewArea) panels.get(index)).dockEdge, dockEdge)) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        return (Integer) found;
    }

    public final Integer pickIndexForSize(int width, int height, boolean allowSplit, boolean alternate) {
        Integer dockEdge = ((AirPlayViewArea) this.panels.get(this.selectedIndex)).dockEdge;
        Integer splitIndex = findPanelIndex(PanelMode.SPLIT_SCREEN, alternate, dockEdge);
        // With allowSplit false, no split layout, or a ratio outside the band, the result is the
        // full-screen index, itself null if none matches.
        if (allowSplit && splitIndex != null) {
            AirPlayViewArea panel = (AirPlayViewArea) this.panels.get(splitIndex);
            // Split screen only when its aspect ratio is within a factor of 1.25 of the requested size.
            if (width > 0 && height > 0 && Math.abs(Math.log((double) panel.width / panel.height / ((double) width / height))) <= Math.log(1.25)) {
                return splitIndex;
            }
        }
        return findPanelIndex(PanelMode.FULL_SCREEN, alternate, dockEdge);
    }

    public final AirPlayViewArea getPanel(int index) {
        ArrayList states = this.panelStates;
        // A side panel is replaced by the full-screen area with the same alternate flag and dock
        // edge; any other mode, or a side panel with no such partner, returns its own area.
        if (((PanelState) states.get(index)).mode == PanelMode.SIDE_PANEL) {
            boolean alternate = ((PanelState) states.get(index)).alternate;
            Integer dockEdge = ((AirPlayViewArea) this.panels.get(index)).dockEdge;
            Integer fullScreenIndex = findPanelIndex(PanelMode.FULL_SCREEN, alternate, dockEdge);
            if (fullScreenIndex != null) {
                AirPlayViewArea airPlayViewArea = (AirPlayViewArea) this.panels.get(fullScreenIndex.intValue());
                if (airPlayViewArea != null) {
                    return airPlayViewArea;
                }
            }
            return (AirPlayViewArea) this.panels.get(index);
        }
        return (AirPlayViewArea) this.panels.get(index);
    }

    public final Integer findSideIndex(int position, boolean alternate) {
        Object found;
        PanelMode sidePanel = PanelMode.SIDE_PANEL;
        Integer dockEdge = ((AirPlayViewArea) this.panels.get(this.selectedIndex)).dockEdge;
        ArrayList panels = this.panels;
        Iterator iterator = ListUtils.indices(panels).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            int index = ((Number) found).intValue();
            // Matches the slot exactly; if no side panel sits in that slot, the fallback ignores
            // the slot and takes the first side panel with the same flag and dock edge.
            if (((PanelState) this.panelStates.get(index)).mode == sidePanel && ((PanelState) this.panelStates.get(index)).alternate == alternate && ObjectEquality.areEqual(((AirPlayViewArea) panels.get(index)).dockEdge, dockEdge) && ((PanelState) this.panelStates.get(index)).slot == position) {
                break;
            }
        }
        Integer sideIndex = (Integer) found;
        return sideIndex == null ? findPanelIndex(sidePanel, alternate, dockEdge) : sideIndex;
    }

    /**
     * Returns the first index whose state shows this panel in this slot and whose area has this
     * dock edge: the same place after the dock moves. Returns null if none matches.
     */
    public final Integer indexFor(Panel panel, int slot, Integer dockEdge) {
        ArrayList panels = this.panels;
        for (int index = 0; index < panels.size(); index++) {
            PanelState state = (PanelState) this.panelStates.get(index);
            // The panel is compared by identity (==), not by equals.
            if (state.panel == panel && state.slot == slot && ObjectEquality.areEqual(((AirPlayViewArea) panels.get(index)).dockEdge, dockEdge)) {
                return Integer.valueOf(index);
            }
        }
        return null;
    }
}
