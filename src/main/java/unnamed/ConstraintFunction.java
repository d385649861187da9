/*
 * Maps one argument to a result in three ways chosen by mode. The main way finds a rectangle
 * spanning the owner's selection and expresses it in the given layer's local coordinates. It reads
 * the selection offsets, the two handle positions and the line tops, all through the owner's state
 * and coordinate objects. It returns null when the owner has no state or coordinates, and
 * SnapshotSpan.EMPTY when no initialized state exists or either side is detached.
 */
package unnamed;

/**
 * mode selects the behaviour: 0 builds a ContextFactory, 1 flushes the owner and returns
 * Unit.INSTANCE, and any other value computes selection bounds.
 */
public final class ConstraintFunction implements Mapper {
    public ConstraintFunction(TextStyleSource params, int tag) {
        this.mode = tag;
        this.owner = params;
    }

    @Override
    public final Object apply(Object argument) {
        switch (this.mode) {
        case 0:
            // The argument is only cast here, so an argument of another type throws
            // ClassCastException.
            ScopeEvent executor = (ScopeEvent) argument;
            return new ContextFactory(this.owner, 4);
        case 1:
            LongEquality changelist = (LongEquality) argument;
            this.owner.flush();
            return Unit.INSTANCE;
        default:
            MediaSession2 layer = (MediaSession2) argument;

            PlayerStateHolder session = this.owner.state;
            SnapshotSpan result = SnapshotSpan.EMPTY;
            SnapshotSpan bounds;

            // A state that is not initialized counts as absent, so the bounds fall back to EMPTY.
            if (session != null && !session.initialized) {
                session = null;
            }

            if (session != null) {
                IndexMapper layout = this.owner.offsetMap;
                // The selection long packs two offsets, the high 32 bits and the low 32 bits; for
                // example 0x0000000500000009 gives 5 and 9, and each is mapped to a line index
                // through offsetMap.
                long cursorOffset = this.owner.getSelection().selection;
                int shift = LongValue.initial;
                int cursorLine = layout.findIndex((int) (cursorOffset >> 32));
                int anchorLine = this.owner.offsetMap.findIndex((int) (this.owner.getSelection().selection & 0xFFFFFFFFL));

                PlayerStateHolder startHolder = this.owner.state;
                MediaSession2 startCoordinates = startHolder != null ? startHolder.coordinates() : null;
                // Handle positions pack float x in the high half and float y in the low half;
                // without coordinates 0L is used, which unpacks to (0.0, 0.0).
                long startHandle = startCoordinates != null
                        ? startCoordinates.transform(this.owner.handlePosition(true)) : 0x0000000000000000L;

                PlayerStateHolder endHolder = this.owner.state;
                MediaSession2 endCoordinates = endHolder != null ? endHolder.coordinates() : null;
                long endHandle = endCoordinates != null
                        ? endCoordinates.transform(this.owner.handlePosition(false)) : 0x0000000000000000L;

                PlayerStateHolder startLineHolder = this.owner.state;
                MediaSession2 sessionStart = startLineHolder != null ? startLineHolder.coordinates() : null;
                float startTop = 0.0F;

                if (sessionStart != null) {
                    Anchor startAnchor = session.getAnchor();
                    float lineTop = startAnchor != null ? startAnchor.layout.cursorBoundsAt(cursorLine).top : 0.0F;

                    // The point (0, lineTop) is packed the same way, transformed, and only its y
                    // half is kept as the line's top.
                    long point = (((long) Float.floatToRawIntBits(0.0F)) << 32)
                            | (Float.floatToRawIntBits(lineTop) & 0xFFFFFFFFL);
                    startTop = Float.intBitsToFloat((int) (sessionStart.transform(point) & 0xFFFFFFFFL));
                }

                PlayerStateHolder endLineHolder = this.owner.state;
                MediaSession2 sessionEnd = endLineHolder != null ? endLineHolder.coordinates() : null;
                float endTop = 0.0F;

                if (sessionEnd != null) {
                    Anchor endAnchor = session.getAnchor();
                    float lineTop = endAnchor != null ? endAnchor.layout.cursorBoundsAt(anchorLine).top : 0.0F;

                    long point = (((long) Float.floatToRawIntBits(0.0F)) << 32)
                            | (Float.floatToRawIntBits(lineTop) & 0xFFFFFFFFL);
                    endTop = Float.intBitsToFloat((int) (sessionEnd.transform(point) & 0xFFFFFFFFL));
                }

                // The x range spans both handles; handles at x 40 and 10 give xStart 10 and xEnd
                // 40.
                float xStart = Math.min(Float.intBitsToFloat((int) (startHandle >> 32L)), Float.intBitsToFloat((int) (endHandle >> 32L)));
                float xEnd = Math.max(Float.intBitsToFloat((int) (startHandle >> 32L)), Float.intBitsToFloat((int) (endHandle >> 32L)));

                float yStart = Math.min(startTop, endTop);
                // The top comes from the higher line top, but the bottom comes from the lower
                // handle's y plus 25 density-scaled units; with density 2 and yEnd 100 the bottom
                // is 150.
                float yEnd = Math.max(Float.intBitsToFloat((int) (startHandle & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (endHandle & 0xFFFFFFFFL)));

                float handleSize = 25.0F;
                float bottom = session.owner.density.getDensity() * handleSize + yEnd;
                bounds = new SnapshotSpan(xStart, yStart, xEnd, bottom);
            } else {
                bounds = result;
            }

            // The state is read again here, so null is returned whenever it or its coordinates are
            // absent, even if EMPTY bounds were computed above.
            PlayerStateHolder target = this.owner.state;

            if (target != null) {
                MediaSession2 targetAnchor = target.coordinates();

                if (targetAnchor != null) {
                    if (targetAnchor.isAttached() && layer.isAttached()) {
                        long boundsOrigin = bounds.topLeft();

                        // The bounds' origin is translated from the root of the target's
                        // coordinates into the layer's local space; the size stays the same.
                        MediaSession2 resolvedTarget = ObjectEquality.findRoot(targetAnchor);
                        long targetPosition = layer.localPositionOf(resolvedTarget, boundsOrigin);

                        result = Equality.rectOf(targetPosition, bounds.size());
                    }
                    return result;
                }
            }

            return null;
        }
    }

    public final int mode;
    public final TextStyleSource owner;
}
