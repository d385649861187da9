package unnamed;

/** One entry of a media item's metadata, such as a thumbnail's presentation time. */
public interface kc2 {
}
