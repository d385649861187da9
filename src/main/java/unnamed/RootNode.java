package unnamed;

/**
 * The scrolling node that brings children into view. position is its viewport size (width in the
 * high 32 bits, height in the low); requests holds the waiting bring-into-view requests, the
 * newest last; while trackFocused, the focused child (focusedBounds) is kept in view too.
 * Offsets are packed floats, x in the high 32 bits and y in the low.
 */
public final class RootNode extends AbstractSubscriber {
    public final Orientation orientation;
    public final RequestQueue requests = new RequestQueue();
    public final ValueProvider3 focusedBounds;
    public boolean trackFocused;
    public long position;

    public RootNode(Orientation orientation, ValueProvider3 focusedBounds) {
        this.orientation = orientation;
        this.focusedBounds = focusedBounds;
    }

    /**
     * How far to scroll along the axis so that the span from leading over size shows in a viewport
     * of containerSize: nothing when it already shows, or when it is larger than the viewport and
     * covers it; else the nearer edge is brought to the viewport's edge.
     */
    private static float scrollDistance(float leading, float size, float containerSize) {
        float trailing = leading + size;
        if (leading >= 0.0f && trailing <= containerSize) {
            return 0.0f;
        }
        if (leading < 0.0f && trailing > containerSize) {
            return 0.0f;
        }
        return Math.abs(leading) < Math.abs(trailing - containerSize) ? leading : trailing - containerSize;
    }

    /** The scroll (a packed offset) that brings bounds into a viewport of containerSize. */
    public final long toLocal(TextBounds bounds, long containerSize, long unused) {
        float x = 0.0f;
        float y = 0.0f;
        if (this.orientation == Orientation.Vertical) {
            y = scrollDistance(bounds.top, bounds.bottom - bounds.top, (float) (int) containerSize);
        } else {
            x = scrollDistance(bounds.left, bounds.right - bounds.left, (float) (int) (containerSize >> 32));
        }
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Whether bounds shows in a viewport of size (less than half a pixel to scroll); bit 0x2 of
     * mask (size left at its default) picks the node's own viewport size.
     */
    public static boolean isInView(RootNode root, TextBounds bounds, long size, long unused, int mask) {
        if ((mask & 2) != 0) {
            size = root.position;
        }
        long offset = root.toLocal(bounds, size, 0L);
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5f
                && Math.abs(Float.intBitsToFloat((int) offset)) <= 0.5f;
    }

    /**
     * The scroll still needed along the axis: for the bring-into-view requests, from the newest,
     * the last one in a row that fits the viewport (or the first if none fits); without requests,
     * the focused child while it is tracked; 0 when there is nothing to show or no viewport yet.
     */
    public final float computeOffset(FeatureFlags spec, long unused) {
        long viewport = this.position;
        if (viewport == 0L) {
            return 0.0f;
        }
        float width = (float) (int) (viewport >> 32);
        float height = (float) (int) viewport;
        TextBounds target = null;
        ItemVector items = (ItemVector) this.requests.items;
        for (int i = items.size - 1; i >= 0; i--) {
            TextBounds bounds = (TextBounds) ((Pending) items.content[i]).boundsProvider.provide();
            if (bounds == null) {
                continue;
            }
            if (bounds.right - bounds.left <= width && bounds.bottom - bounds.top <= height) {
                target = bounds;
            } else {
                if (target == null) {
                    target = bounds;
                }
                break;
            }
        }
        if (target == null && this.trackFocused) {
            target = (TextBounds) this.focusedBounds.provide();
        }
        if (target == null) {
            return 0.0f;
        }
        return this.orientation == Orientation.Vertical
                ? scrollDistance(target.top, target.bottom - target.top, height)
                : scrollDistance(target.left, target.right - target.left, width);
    }
}
