package unnamed;

/** Where a video sink reports each frame it is about to release. */
public interface VideoSinkOutput {
}
