/*
 * Adapts one of two hosts into a PlacementScope: kind 0 wraps a SessionHolder and any other kind
 * wraps a ComposeHost. Each accessor casts target to match the kind and forwards density, font
 * scale, layout direction or measured width. For kind 0 it also resolves alignment lines: it
 * prefers the line's own calculation, and otherwise searches the holder and its ancestors for a
 * recorded value and maps that value into the holder's coordinates. Other kinds leave alignment
 * lines to the superclass.
 */
package unnamed;

public final class ScaledMeasure extends PlacementScope {
    /**
     * 0 selects the SessionHolder path, and every other value selects ComposeHost.
     */
    public final int kind;
    public final Object target;

    public ScaledMeasure(Object session, int kind) {
        this.kind = kind;
        this.target = session;
        super();
    }

    @Override
    public float getAlignmentLine(zl1 alignmentLine) {
        switch (this.kind) {
            case 0: {
                LineCalculator calculation = alignmentLine.calculation;
                // NaN is the answer when nothing supplies a value: when placingForAlignment is
                // set, and when no ancestor holds the line.
                float result = Float.NaN;
                if (calculation != null) {
                    // The calculation receives this scope and NaN, and its result is returned
                    // without any ancestor search.
                    result = ((Number) calculation.invoke(this, Float.NaN)).floatValue();
                } else {
                    SessionHolder session = (SessionHolder) this.target;
                    if (!session.placingForAlignment) {
                        SessionHolder sessionHolder = session;
                        // Walk up the parents until one of them provides a value for this line
                        while (true) {
                            Alignments alignments = sessionHolder.lineValues;
                            int index;
                            float f;
                            // indexOf gives a negative number when the line is absent, which is
                            // treated like missing lineValues and yields NaN.
                            if (alignments != null && (index = ArrayUtils.indexOf((zl1[]) alignments.keys, alignmentLine)) >= 0) {
                                f = ((float[]) alignments.values)[index];
                            } else {
                                f = Float.NaN;
                            }
                            if (!Float.isNaN(f)) {
                                // Records, at the holder that supplied the value, that the
                                // requesting holder's layout node uses this line, before the value
                                // is converted.
                                sessionHolder.recordLineUsage(session.getLayoutNode(), alignmentLine);
                                MediaSession2 source = sessionHolder.getCoordinates();
                                MediaSession2 destination = session.getCoordinates();
                                switch (alignmentLine.orientation) {
                                    case 0: {
                                        // Builds a packed point whose high 32 bits hold half of
                                        // the source size's high half and whose low 32 bits hold
                                        // f. For example, a high half of 200 gives 100.0F next to
                                        // f = 30.0F, and after conversion the low half is
                                        // returned.
                                        long x = Float.floatToRawIntBits((int) (source.getSize() >> 32) / 2.0F);
                                        // Masking f's bits with 0xFFFFFFFFL keeps the sign bits of
                                        // a negative float from spilling into the high half.
                                        return Float.intBitsToFloat((int) (destination.localPositionOf(source,
                                                Float.floatToRawIntBits(f) & 0xFFFFFFFFL | x << 32)
                                                & 0xFFFFFFFFL));
                                    }
                                    default: {
                                        // The mirror case: f goes in the high half and half of the
                                        // size's low half goes in the low half, and the >> 32
                                        // shift returns the converted high half.
                                        float y = (int) (source.getSize() & 0xFFFFFFFFL) / 2.0F;
                                        return Float.intBitsToFloat((int) (destination.localPositionOf(source,
                                                (long) Float.floatToRawIntBits(f) << 32
                                                | 0xFFFFFFFFL & Float.floatToRawIntBits(y)) >> 32));
                                    }
                                }
                            }
                            // Reaching the root without finding a value records the usage at the
                            // root and returns NaN.
                            SessionHolder parent = sessionHolder.getParent();
                            if (parent == null) {
                                sessionHolder.recordLineUsage(session.getLayoutNode(), alignmentLine);
                                return result;
                            }
                            sessionHolder = parent;
                        }
                    }
                }
                return result;
            }
            default:
                // Non-zero kinds use the superclass's alignment handling.
                return super.getAlignmentLine(alignmentLine);
        }
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                return ((SessionHolder)this.target).getDensity();
            default:
                // ComposeHost exposes density through an object that also carries the font scale,
                // which getFontScale reads the same way.
                return ((ComposeHost)this.target).getDensity().getDensity();
        }
    }

    @Override
    public final LayoutDirection direction() {
        switch (this.kind) {
            case 0:
                return ((SessionHolder)this.target).getLayoutDirection();
            default:
                return ((ComposeHost)this.target).getLayoutDirection_2();
        }
    }

    @Override
    public final int measuredWidth() {
        switch (this.kind) {
            case 0:
                return ((SessionHolder)this.target).getMeasuredWidth();
            default:
                // For a ComposeHost the width is read directly from field h of the root's measure
                // pass delegate, not through a method.
                return ((ComposeHost)this.target).getRoot().layoutDelegate.measurePassDelegate.h;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((SessionHolder)this.target).getFontScale();
            default:
                return ((ComposeHost)this.target).getDensity().getFontScale();
        }
    }
}
