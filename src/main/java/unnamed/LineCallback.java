package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Run for each child pass when alignment lines are gathered again (kind 0): a placed child's lines,
 * and those of the coordinators between it and this node, are recorded in this node's lines.
 */
public final class LineCallback implements Function1 {
    public final AlignmentLineState state;
    public final int kind;

    public LineCallback(AlignmentLineState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                MeasureTarget child = (MeasureTarget) value;
                if (!child.placed) {
                    return Unit.INSTANCE;
                }
                AlignmentLineState childLines = child.alignmentLines;
                if (childLines.dirty) {
                    child.layoutChildren();
                }
                AlignmentLineState state = this.state;
                Iterator entries = childLines.lines.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    state.recordLine((AlignmentLine) entry.getKey(), ((Integer) entry.getValue()).intValue(), child.coordinator());
                }
                TextLayoutResultValue coordinator = child.coordinator().wrappedBy;
                TextLayoutResultValue own = state.node.coordinator();
                while (coordinator != null && coordinator != own) {
                    Iterator lines = state.linesOf(coordinator).keySet().iterator();
                    while (lines.hasNext()) {
                        AlignmentLine line = (AlignmentLine) lines.next();
                        state.recordLine(line, state.measuredPosition(coordinator, line), coordinator);
                    }
                    coordinator = coordinator.wrappedBy;
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("LineCallback kind " + this.kind);
        }
    }
}
