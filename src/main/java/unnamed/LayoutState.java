package unnamed;

/**
 * Plain mutable holder; no field is checked or kept consistent here.
 */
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
}
