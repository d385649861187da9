package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * A placeable that can also measure and place in a lookahead pass: the node coordinators and their
 * lookahead delegates. It is the measure scope of the layout it measures, and places its children
 * through placementArea.
 */
public abstract class SessionHolder extends Placeable implements LayoutContext, IntrinsicScope, DensityScale {
    /** Set while the parent places this placeable only to read its alignment lines. */
    public boolean placingForAlignment;
    /** Set while this placeable is placed again only to move it, with no notice to its pass. */
    public boolean shallowPlacing;
    /** The ruler values this placeable provides to its children; null when it provides none. */
    public Alignments lineValues;
    /** For each ruler read here, the layout nodes that read it. */
    public HashMap lineReaders;
    public final PlacementScope placementArea = new ScaledMeasure(this, 0);

    public abstract SessionHolder child();

    public abstract SessionHolder getParent();

    public abstract LayoutTreeNode getLayoutNode();

    public abstract MediaSession2 getCoordinates();

    public abstract SceneSettings measureResult();

    /** The position in the parent, two ints packed in a long (x high, y low). */
    public abstract long position();

    /** Places this placeable again at its last position. */
    public abstract void replace();

    /** The position of alignmentLine in this placeable, or Integer.MIN_VALUE when it has none. */
    public abstract int calculateAlignmentLine(AlignmentLine alignmentLine);

    /**
     * The position of alignmentLine with the centering offset of the measured size in its
     * constraints (Placeable.l) added: y for a horizontal line, x for another. Integer.MIN_VALUE when the
     * line is not provided.
     */
    public final int alignmentPosition(AlignmentLine alignmentLine) {
        int position = calculateAlignmentLine(alignmentLine);
        if (position == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return position + (alignmentLine instanceof HorizontalLine ? (int) (this.l & 0xffffffffL) : (int) (this.l >> 32));
    }

    /** Records that node read the ruler here, so a change of its value reaches that node. */
    public final void recordLineUsage(LayoutTreeNode node, zl1 ruler) {
        HashMap readers = this.lineReaders;
        if (readers == null) {
            readers = new HashMap();
            this.lineReaders = readers;
        }
        HashSet nodes = (HashSet) readers.get(ruler);
        if (nodes == null) {
            nodes = new HashSet();
            readers.put(ruler, nodes);
        }
        nodes.add(node);
    }

    @Override
    public float getDensity() {
        return getLayoutNode().density.getDensity();
    }

    @Override
    public float getFontScale() {
        return getLayoutNode().density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return getLayoutNode().layoutDirection;
    }

    public final int getMeasuredWidth() {
        return (int) (this.j >> 32);
    }

    /**
     * A measure result of width by height whose placement runs placementBlock (a Function1 given the
     * placement area) with these alignment lines.
     */
    @Override
    public final SceneSettings layout(final int width, final int height, final Map alignmentLines, final Object placementBlock) {
        return new SceneSettings() {
            @Override
            public int getStatusCode() {
                return width;
            }

            @Override
            public int getRetryCount() {
                return height;
            }

            @Override
            public Map getHeaders() {
                return alignmentLines;
            }

            @Override
            public ResultSink getRequestBody() {
                return null;
            }

            @Override
            public void dispatch() {
                ((Function1) placementBlock).invoke(placementArea);
            }
        };
    }
}
