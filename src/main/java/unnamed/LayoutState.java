/*
 * Mutable holder for layout position, offset, direction, range, pending and finished flags, plus
 * scroll, viewport and visible-range values. It has no methods, and every field keeps its Java
 * default until a caller sets it.
 */
package unnamed;

public final class LayoutState {
   public int position;
   public int offset;
   public int size;
   public boolean reverse;
   public boolean valid;
   public int mode;
   public LayoutAnchor anchor;
   public int start;
   public int end;
   public boolean pending;
   public boolean finished;
   // Builder fields of PlaybackOptions, which copies them in and out.
   public int scrollOffset;
   public int scrollRange;
   public int viewportSize;
   public boolean canScrollForward;
   public boolean canScrollBackward;
   public int itemCount;
   public ReceiverConfig measureResult;
   public int firstVisibleIndex;
   public int lastVisibleIndex;
   public boolean isAnimating;
   public boolean isDirty;
}
