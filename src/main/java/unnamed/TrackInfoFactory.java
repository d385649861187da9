package unnamed;

/** Builds the selector's view of each track of a group for one renderer (DispatchTask2). */
public interface TrackInfoFactory {
    es1 buildItems(int position, TrackGroup group, int[] supportFlags);
}
